/*
 * Prefixes severity and a parenthesized tag when present: Warn, "Net" and "down" give "Warn: (Net)
 * down"; an empty tag is dropped, and with both null the message returns unchanged.
 */
package app.logging6

import co.touchlab.kermit.Severity

object LogFormatter {
    fun format(severity: Severity?, tag: String?, message: String): String {
        return if (severity != null || tag != null) {
            buildString {
                if (severity != null) {
                    val flag = "$severity:" + " "
                    append(flag)
                }
                if (tag != null && tag.length > 0) {
                    val flag2 = "(" + tag + ")" + " "
                    append(flag2)
                }
                append(message)
            }
        } else {
            message
        }
    }
}
