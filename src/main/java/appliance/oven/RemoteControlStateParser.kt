/*
 * Returns the LockState entry whose name exactly matches the string, or UNKNOWN otherwise.
 */
package appliance.oven

object RemoteControlStateParser {
    fun parse(value: String): LockState =
        LockState.entries.firstOrNull { it.name == value } ?: LockState.UNKNOWN
}
