/*
 * Carries a drying time, its program id, a not-available flag, two appliance ids and an optional
 * update instant. Equality and hashing are written by hand over all six fields, so two instances
 * with the same values are interchangeable as map keys.
 */
package app.drying

import kotlinx.datetime.Instant as InstantWrapper

class DryingSyncProperties(
    val dryingTime: Int,
    val programId: String,
    val dryingTimeNotAvailable: Boolean,
    val wmApplianceId: String,
    val tdApplianceId: String,
    val updatedAt: InstantWrapper?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The as? cast with elvis returns false for null or for any other type before any field is
        // compared.
        val otherModel = other as? DryingSyncProperties ?: return false;
        return dryingTime == otherModel.dryingTime &&
                programId == otherModel.programId &&
                dryingTimeNotAvailable == otherModel.dryingTimeNotAvailable &&
                wmApplianceId == otherModel.wmApplianceId &&
                tdApplianceId == otherModel.tdApplianceId &&
                updatedAt == otherModel.updatedAt
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. A null updatedAt contributes 0
     * through Kotlin's nullable hashCode, so equal instances hash alike.
     */
    override fun hashCode(): Int =
        dryingTime.hashCode()
            .let { 31 * it + programId.hashCode() }
            .let { 31 * it + dryingTimeNotAvailable.hashCode() }
            .let { 31 * it + wmApplianceId.hashCode() }
            .let { 31 * it + tdApplianceId.hashCode() }
            .let { 31 * it + updatedAt.hashCode() }

    /**
     * Lists all six fields in declaration order, with a null updatedAt printed as null.
     */
    override fun toString(): String {
        return "TDCalculatedDorreVoProperties(dryingTime=$dryingTime, " +
                "programId=$programId, " +
                "dryingTimeNotAvailable=$dryingTimeNotAvailable, " +
                "wmApplianceId=$wmApplianceId, " +
                "tdApplianceId=$tdApplianceId, " +
                "updatedAt=$updatedAt)"
    }
}
