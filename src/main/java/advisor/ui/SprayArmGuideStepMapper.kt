/*
 * Maps a step number of the three-step dishwasher spray arm cleaning guide to pager content:
 * lower, upper and ceiling arm, each with its own image, title and body key. Any number other than
 * 1 to 3 gives null.
 */
package advisor.ui

import app.api.Keys
import app.care.cleaning.CarePagerGuideContent
import app.care.guides.GuideTexts
import app.connectivity2.ResourceStrings
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanSprayArmUseCase

class SprayArmGuideStepMapper(
    private val useCase: GetDWCleanSprayArmUseCase,
    private val stepCount: Int,
) : (Int) -> CarePagerGuideContent? {
    override fun invoke(stepIndex: Int): CarePagerGuideContent? {
        // Filled with the 1-based step number and stepCount, e.g. "1" and "3" for the first of
        // three steps.
        val stepsIndicator = useCase.stringProvider.getString(
            Keys.of("Steps_Indicator"),
            stepIndex.toString(),
            stepCount.toString()
        )
        // Unlike the drain filter guide, each step here carries an image.
        return when (stepIndex) {
            1 -> CarePagerGuideContent(
                imageName = "Generic_SprayArmClean_Step1_DW",
                stepsIndicator = stepsIndicator,
                title = ResourceStrings.getString(Keys.of("CleanLowerArm_Header")),
                body = GuideTexts.body("CleanLowerArm_Body")
            )

            2 -> CarePagerGuideContent(
                imageName = "Generic_SprayArmClean_Step2_DW",
                stepsIndicator = stepsIndicator,
                title = ResourceStrings.getString(Keys.of("CleanUpperArm_Header")),
                body = GuideTexts.body("CleanUpperArm_Body")
            )

            3 -> CarePagerGuideContent(
                imageName = "Generic_SprayArmClean_Step3_DW",
                stepsIndicator = stepsIndicator,
                title = ResourceStrings.getString(Keys.of("CleanCeilingArm_Header")),
                body = GuideTexts.body("CleanCeilingArm_Body")
            )

            else -> null
        }
    }
}
