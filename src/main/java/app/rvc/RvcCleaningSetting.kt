/*
 * Pairs a cleaning setting with an enabled flag. Equality and hashing both use both fields, so two
 * equal values always hash alike.
 */
package app.rvc

import cleaning.CleaningSetting

data class RvcCleaningSettingDto(
    val cleaningSetting: CleaningSetting,
    val isEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RvcCleaningSettingDto) return false
        return cleaningSetting == other.cleaningSetting &&
                isEnabled == other.isEnabled
    }

    override fun hashCode(): Int {
        // Example: the setting's hash times 31, plus 1231 when enabled or 1237 when not.
        return 31 * cleaningSetting.hashCode() + isEnabled.hashCode()
    }
}
