/*
 * Holds seven light-settings slots, time1 to time7, each a HumanCentricLightSettingsDetails, and
 * is read and written by HumanCentricLightEventSettingsSerializer. Construction takes a bit mask
 * of the slots the decoder saw and fails with the library's missing-field error unless bits 0 to 6
 * are all set. The companion invoke is the entry point that also accepts nullable slots. Equality,
 * hashing and text output use only the seven slots and ignore the mask.
 */
package hood.entity

import kotlinx.serialization.Serializable

@Serializable(with = HumanCentricLightEventSettingsSerializer::class)
class HumanCentricLightEventSettings(
    seen: Int,
    val time1: HumanCentricLightSettingsDetails,
    val time2: HumanCentricLightSettingsDetails,
    val time3: HumanCentricLightSettingsDetails,
    val time4: HumanCentricLightSettingsDetails,
    val time5: HumanCentricLightSettingsDetails,
    val time6: HumanCentricLightSettingsDetails,
    val time7: HumanCentricLightSettingsDetails
) {
    init {
        // All seven time slots are required
        if (0x7f != (seen and 0x7f)) {
            // Example: seen = 0x3f lacks bit 0x40, so 0x3f and 0x7f gives 0x3f, which is not 0x7f,
            // and the error is raised for the missing slot. Any bits above 0x7f are dropped by the
            // and, so they never matter.
            kotlinx.serialization.internal.throwMissingFieldException(seen, 0x7f, HumanCentricLightEventSettingsSerializer.descriptor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HumanCentricLightEventSettings) return false
        if (time1 != other.time1) return false
        if (time2 != other.time2) return false
        if (time3 != other.time3) return false
        if (time4 != other.time4) return false
        if (time5 != other.time5) return false
        if (time6 != other.time6) return false
        if (time7 != other.time7) return false
        return true
    }

    override fun hashCode(): Int {
        val hash = time1.hashCode()
        // Each slot is folded in with the 31 multiplier in slot order. Swapping two slots
        // therefore changes the hash, while equal objects still hash alike.
        return (((((hash * 31 + time2.hashCode()) * 31 + time3.hashCode()) * 31 + time4.hashCode()) * 31 + time5.hashCode()) * 31 + time6.hashCode()) * 31 + time7.hashCode()
    }

    override fun toString(): String = "HumanCentricLightEventSettings(time1=" + time1 + ", time2=" + time2 + ", time3=" + time3 + ", time4=" + time4 + ", time5=" + time5 + ", time6=" + time6 + ", time7=" + time7 + ")"

    companion object {
        /**
         * The form the serializer builds it in, with the slots it read (null where a slot was
         * missing): a missing slot fails with the missing-field error, as the constructor's check.
         */
        operator fun invoke(
            seen: Int,
            time1: HumanCentricLightSettingsDetails?,
            time2: HumanCentricLightSettingsDetails?,
            time3: HumanCentricLightSettingsDetails?,
            time4: HumanCentricLightSettingsDetails?,
            time5: HumanCentricLightSettingsDetails?,
            time6: HumanCentricLightSettingsDetails?,
            time7: HumanCentricLightSettingsDetails?,
        ): HumanCentricLightEventSettings {
            // A slot whose bit is set but whose decoded value is null also fails here, so no
            // instance ever holds a null slot.
            if (0x7f != (seen and 0x7f) || time1 == null || time2 == null || time3 == null || time4 == null ||
                time5 == null || time6 == null || time7 == null
            ) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 0x7f, HumanCentricLightEventSettingsSerializer.descriptor)
            }
            // Non-null arguments select the constructor (nullable ones would select this invoke again).
            return HumanCentricLightEventSettings(seen, time1!!, time2!!, time3!!, time4!!, time5!!, time6!!, time7!!)
        }
    }
}
