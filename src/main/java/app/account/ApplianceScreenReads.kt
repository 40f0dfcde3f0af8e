package app.account

import app.dehumidifier.FilterGuide
import app.dehumidifier.FilterStep

/*
 * The filter guide's values under the names the filter screen (ApplianceScreenContent) reads them.
 */

/** The filter's picture. */
val FilterGuide.imageUrl: String?
    get() = iconImageUrl

/** Whether the filter is reset rather than changed (the guide can be updated). */
val FilterGuide.resettable: Boolean
    get() = isUpdatable

/** The steps of a filter change. */
val FilterGuide.steps: List<FilterStep>
    get() = guideStepList

/** The step's picture. */
val FilterStep.imageUrl: String?
    get() = imageLocal

/** The step's text. */
val FilterStep.text: String?
    get() = stepText
