/*
 * Maps a step number of the three-step drain filter guide to its pager content, built from
 * localized title and body keys plus an image name. Numbers are 1-based, and any number outside 1
 * to 3 gives null.
 */
package advisor.ui

import app.api.Keys
import app.care.cleaning.CarePagerGuideContent
import app.care.guides.GuideTexts
import app.connectivity2.ResourceStrings
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterLATAMContentUseCase

class GuideStepMapper(
    private val useCase: GetCleanTheDrainFilterLATAMContentUseCase,
    private val stepCount: Int,
) : (Int) -> CarePagerGuideContent? {
    override fun invoke(stepIndex: Int): CarePagerGuideContent? {
        // Filled with the step number and stepCount, e.g. step 2 of 3 passes "2" and "3";
        // stepCount only feeds this text, and the cases below stay fixed at three.
        val stepsIndicator = useCase.stringProvider.getString(
            Keys.of("Steps_Indicator"),
            stepIndex.toString(),
            stepCount.toString()
        )
        return when (stepIndex) {
            // The first step has no image
            1 -> CarePagerGuideContent(
                stepsIndicator = stepsIndicator,
                title = ResourceStrings.getString(Keys.of("Feed_DrainFilter_1Title")),
                body = GuideTexts.body("Feed_DrainFilter_1Roseli")
            )

            // Step 2 takes its body text from the drain filter guide key.
            2 -> CarePagerGuideContent(
                imageName = "Generic_DrainfilterStep2_WM_WD",
                stepsIndicator = stepsIndicator,
                title = ResourceStrings.getString(Keys.of("Feed_DrainFilter_2Title")),
                body = GuideTexts.body("Feed_DrainFilter_2Body")
            )

            // Step 3 pairs its own image with the third title and body keys.
            3 -> CarePagerGuideContent(
                imageName = "Generic_DrainfilterStep3_WM_WD",
                stepsIndicator = stepsIndicator,
                title = ResourceStrings.getString(Keys.of("Feed_DrainFilter_3Title")),
                body = GuideTexts.body("Feed_DrainFilter_3Body")
            )

            else -> null
        }
    }
}
