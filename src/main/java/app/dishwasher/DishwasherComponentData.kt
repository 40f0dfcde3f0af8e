/*
 * Holds one snapshot of dishwasher cycle state. It adds door state and the selected program to the
 * fields that CycleData requires. Equality, hashing and printing are written by hand, so two
 * snapshots with the same contents compare equal and hash alike.
 */
package app.dishwasher

import appliance.state.DoorState
import app.internal.CycleData
import app.program.ProgramId

/**
 * Every constructor value is read-only, so an instance's equality and hash stay fixed once it is
 * built. pelnoTro and selectedProgram are the only nullable fields.
 */
class DishwasherComponentData(
    override val cyclePhase: app.components.CyclePhase,
    override val linkQualityIndicator: appliance.state.WashQuality,
    override val timeToEnd: Int,
    override val isWifiAlwaysOn: Boolean,
    override val delayStartData: app.internal.ScheduleData,
    override val prosenseData: app.internal.ProsenseData,
    override val pelnoTro: pelnotro.PelnoTro?,
    val doorState: DoorState,
    val selectedProgram: ProgramId?
) : CycleData {

    /**
     * A null argument or one of another type returns false. Otherwise all nine fields must match
     * by their own equals, in the same order that hashCode folds them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DishwasherComponentData) return false

        return cyclePhase == other.cyclePhase &&
                linkQualityIndicator == other.linkQualityIndicator &&
                timeToEnd == other.timeToEnd &&
                isWifiAlwaysOn == other.isWifiAlwaysOn &&
                delayStartData == other.delayStartData &&
                prosenseData == other.prosenseData &&
                pelnoTro == other.pelnoTro &&
                doorState == other.doorState &&
                selectedProgram == other.selectedProgram
    }

    /**
     * Same field order as equals; nullable pelnoTro and selectedProgram contribute 0 when absent
     * so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = cyclePhase.hashCode()
        result = 31 * result + linkQualityIndicator.hashCode()
        // timeToEnd is already an Int, so it is added directly instead of going through hashCode.
        result = 31 * result + timeToEnd
        result = 31 * result + isWifiAlwaysOn.hashCode()
        result = 31 * result + delayStartData.hashCode()
        result = 31 * result + prosenseData.hashCode()
        result = 31 * result + (pelnoTro?.hashCode() ?: 0)
        result = 31 * result + doorState.hashCode()
        result = 31 * result + (selectedProgram?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every field in declaration order; a nullable field that is absent prints as null.
     */
    override fun toString(): String {
        return "DishwasherComponentData(" +
                "cyclePhase=$cyclePhase, " +
                "linkQualityIndicator=$linkQualityIndicator, " +
                "timeToEnd=$timeToEnd, " +
                "isWifiAlwaysOn=$isWifiAlwaysOn, " +
                "delayStartData=$delayStartData, " +
                "prosenseData=$prosenseData, " +
                "pelnoTro=$pelnoTro, " +
                "doorState=$doorState, " +
                "selectedProgram=$selectedProgram" +
                ")"
    }
}
