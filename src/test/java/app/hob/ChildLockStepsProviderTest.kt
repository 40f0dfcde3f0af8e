/*
 * Checks the tab titles and step keys ChildLockStepsProvider gives for the standard and Peacock
 * hobs. Each GuideDetail pairs an optional step number with a text key; the last permanent step
 * has no number. The Peacock permanent tab swaps in its own first two steps and keeps the standard
 * third. A provider built from variant 7 gives the same guides as PEACOCK.
 */
package app.hob

import app.api.Keys
import app.renlerix.GuideDetail
import org.junit.Assert.assertEquals
import org.junit.Test

/** The hob's child-lock guide: two tabs of three steps; a Peacock hob unlocks differently. */
class ChildLockStepsProviderTest {

    @Test
    fun theStandardHobGuidesWhileCookingAndPermanentLocks() {
        val guides = ChildLockStepsProvider.STANDARD.getSteps()

        // The while-cooking tab comes first and the permanent tab second, so guides[1] is the
        // permanent one.
        assertEquals(listOf(Keys.keyOf("Hob_Toggle_WhileCooking"), Keys.keyOf("Hob_Toggle_Permanent")), guides.map { it.tabTitle })
        assertEquals(
            listOf(
                GuideDetail(1, Keys.keyOf("Hob_ChildLock_Step1")),
                GuideDetail(2, Keys.keyOf("Hob_ChildLock_Permanent_Step2")),
                GuideDetail(null, Keys.keyOf("Hob_ChildLock_Permanent_Step3")),
            ),
            guides[1].guideDetails,
        )
    }

    @Test
    fun aPeacockHobHasItsOwnUnlockSteps() {
        // guides[0] is the while-cooking tab; its second step uses the temporary-lock text.
        val guides = ChildLockStepsProvider.PEACOCK.getSteps()

        assertEquals(Keys.keyOf("PeacockHob_HowToUnlockCihildLock_Step1"), guides[0].guideDetails[0].stepText)
        assertEquals(Keys.keyOf("Hob_ChildLock_Temporary_Step2"), guides[0].guideDetails[1].stepText)
        assertEquals(
            listOf(Keys.keyOf("PeacockHob_HowToUnlockCihildLock_Step1"), Keys.keyOf("PeacockHob_PermanentUnlockCihildLock_Step2"), Keys.keyOf("Hob_ChildLock_Permanent_Step3")),
            guides[1].guideDetails.map { it.stepText },
        )
        // Any variant other than 0 is a Peacock hob.
        assertEquals(guides, ChildLockStepsProvider(7).getSteps())
    }
}
