package wellbeing

/**
 * The drain instructions of a dehumidifier with typed [steps] (each a [DrainStep]), in the shape
 * the drain screen of HistoryScreens reads ([WellbeingDehumidifierDrainInstructions]
 * holds its steps untyped).
 */
class WellbeingDehumidifierDrainInstructions2(
    val drainingMaintenanceImage: String = "",
    val steps: List<DrainStep> = emptyList(),
) {
    companion object {
        /** The typed form of [instructions] (its steps that are drain steps). */
        fun of(instructions: WellbeingDehumidifierDrainInstructions): WellbeingDehumidifierDrainInstructions2 =
            WellbeingDehumidifierDrainInstructions2(instructions.drainingMaintenanceImage, instructions.steps.filterIsInstance<DrainStep>())
    }
}
