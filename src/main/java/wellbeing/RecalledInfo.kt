/*
 * Pairs an optional pnc string with a required sn string.
 */
package wellbeing

data class RecalledInfo(
    val pnc: String?,
    val sn: String
)
