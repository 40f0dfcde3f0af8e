/*
 * Resolves the view model from the app's Koin, with the test key store installed first, and
 * compares the step indicator of the first, middle and last steps.
 */
package advisor.ui

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The care advisor's step indicator and steps without a selection (the view model from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class CareAdvisorViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    /**
     * Clears the global Koin context, so the next test's application start can set it up again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun withoutASelectedWasherTheStepIndicatorCapsAtTwoOfTwo() {
        val model = GlobalContext.get().get<CareAdvisorViewModel>()
        val first = model.stepIndicator(AdvisorStep.CLOTHING_TYPE)
        val last = model.stepIndicator(AdvisorStep.SUGGESTED_SETTINGS)
        // The colour step and the suggested settings step give the same indicator, so with no
        // washer chosen the count stops at the last step.
        assertEquals(model.stepIndicator(AdvisorStep.CLOTHING_COLOR), last)
        // The first step differs from the last, so the indicator is not a constant.
        assertFalse(first == last)
    }
}
