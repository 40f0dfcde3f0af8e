/*
 * Prints each entry as one LogFormatter line to standard output, then any throwable's stack trace
 * to standard error.
 */
package app.logging6

import co.touchlab.kermit.Severity

class ConsoleLogger(val formatter: LogFormatter) : Logger3() {
    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        println(formatter.format(severity, tag, message))
        throwable?.printStackTrace()
    }
}
