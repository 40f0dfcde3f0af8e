package logging

/** The severity of a Kermit log message (Verbose ... Assert). */
typealias Severity = co.touchlab.kermit.Severity
