/*
 * Base for log sinks; isLoggable accepts everything unless a subclass overrides it.
 */
package app.logging6

import co.touchlab.kermit.Severity

public abstract class Logger3 {
    public open fun isLoggable(tag: String, severity: Severity): Boolean {
        return true
    }
    public abstract fun log(severity: Severity, message: String, tag: String, throwable: Throwable?)

}
