package app.timeline2

/** The icon drawn at a step of a timeline. */
enum class TimelineIconType {
    PIN,
    ZZZ_WITH_CLOUD,
    ARROW_BACK,
    CLOCK,
    CLOCK_WITH_TIMELINE,
    STEP_PRIMARY,
    STEP_ERROR,
    STEP_WHITE,
}

/** One step of a timeline: its [iconType], and its [stepNumber] (shown by the step icons). */
data class TimelineItemData(val iconType: TimelineIconType, val stepNumber: Int = 0)
