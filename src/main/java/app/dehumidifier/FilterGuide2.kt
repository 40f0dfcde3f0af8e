package app.dehumidifier

import app.dalvolia.model.FilterStep as GuideStep

/**
 * The filter guide in the shape that the change-filter screen reads (beside
 * [FilterGuide]): the steps to replace, reset, clean and change the filter, and the clean
 * screen's call to action.
 */
data class FilterGuide2(
    val replaceSteps: List<GuideStep>? = null,
    val resetSteps: List<GuideStep>? = null,
    val cleanSteps: List<GuideStep>? = null,
    val changeSteps: List<GuideStep>? = null,
    val cleanCta: String = "",
)
