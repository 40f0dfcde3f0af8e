package app.scheduler.info

/**
 * The two times of an appliance cycle as the scheduler shows them (for example when it starts and
 * when it ends): each with its label and its value.
 */
data class CycleState(
    val firstLabel: String,
    val firstValue: String,
    val secondLabel: String,
    val secondValue: String,
    /** The delayed-start schedule being picked (null while there is none). */
    val schedule: CycleSchedule? = null,
    /** The day labels of the day wheel, today first. */
    val days: List<String> = emptyList(),
) {
    /** The first time's value, as the hood's picker lambdas read it. */
    val hourOption: String get() = firstValue

    /** The second time's value, as the hood's picker lambdas read it. */
    val secondaryOption: String get() = secondValue
}
