/*
 * Command carrying an appliance id, its type and an optional list of memory maps, with
 * hand-written value equality, hashing and text form.
 */
package app.appliance32

import app.appliance.model.ApplianceType

class SendRoomCleaningCommandSytanix(
    val applianceId: String,
    val applianceType: ApplianceType,
    val memoryMaps: List<Any>?,
) : ApplianceCommand() {

    /**
     * Two commands are equal when all three fields are equal; the lists are compared element by
     * element, and two null lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendRoomCleaningCommandSytanix) return false
        if (applianceId != other.applianceId) return false
        if (applianceType != other.applianceType) return false
        if (memoryMaps != other.memoryMaps) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with a multiplier of 31, and a null list contributes 0.
        var result = applianceId.hashCode()
        result = result * 31 + applianceType.hashCode()
        result = result * 31 + (memoryMaps?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SendRoomCleaningCommandSytanix(applianceId=$applianceId, applianceType=$applianceType, memoryMaps=$memoryMaps)"
}
