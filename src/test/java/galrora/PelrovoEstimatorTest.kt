/*
 * Checks PelrovoEstimator.buildEstimate, taken from the app's Koin. It picks one tank
 * configuration by detergent mode and derives the dose steps, the current dose and the doses for
 * smaller loads. Each tank wraps a DoseOption whose three dose values set the step range. It
 * returns null for OFF, for an empty range, or when the mode's tank is null.
 */
package galrora

import app.galrora.DetergentMode
import app.lanvovio.PelrovoTankDoseConfiguration
import appliance.ApplianceSelectOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The dose estimate of a washer's detergent tank (the auto-dosing's dose screen), the estimator taken from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class PelrovoEstimatorTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * Stops the global Koin the estimator came from, so the next test does not reuse it.
     */
    @After
    fun stop() = stopKoin()

    /**
     * value is the tank's current dose, and the triple fills the small, medium and large slots of
     * Dose.
     */
    private class DoseOption(override val value: Int, private val doses: Triple<Int?, Int?, Int?>) : ApplianceSelectOption {
        override val key = "dose"
        override fun timeOptions(): IntProgression = IntRange.EMPTY
        override fun isSelected() = true
        override fun isEnabled() = true
        override fun dose() = object : ApplianceSelectOption.Dose {
            override val small = doses.first
            override val medium = doses.second
            override val large = doses.third
        }
    }

    /**
     * The step argument goes into the large slot, so tank(15, 5, 20, 5) means dose 15 on 5..20 in
     * steps of 5.
     */
    private fun tank(value: Int, small: Int?, medium: Int?, step: Int?) =
        PelrovoTankDoseConfiguration(DoseOption(value, Triple(small, medium, step)))

    @Test
    fun theTankOfTheModeGivesTheDoseStepsAndTheDoseForSmallerLoads() {
        val estimator = GlobalContext.get().get<PelrovoEstimator>()
        // DETERGENT reads the third argument: 5..20 in steps of 5 gives 5, 10, 15, 20, and the
        // fourth tank plays no part.
        val estimate = estimator.buildEstimate(DetergentMode.DETERGENT, null, tank(15, 5, 20, 5), tank(40, 10, 60, 10))!!
        assertEquals(listOf(5, 10, 15, 20), estimate.dosages.map { it.value })
        assertEquals("15 ml", estimate.currentDosage.valueText)
        // Each smaller load halves the weight, and the dose halves with the remainder dropped: 15,
        // 7, 3.
        assertEquals(listOf(9000 to 15, 4500 to 7, 2250 to 3), estimate.dosageEstimates.map { it.weight to it.dose })
    }

    @Test
    fun aDoseOffTheStepsSelectsTheSmallestAndOffOrAnEmptyRangeGivesNoEstimate() {
        val estimator = GlobalContext.get().get<PelrovoEstimator>()
        // ELNETO reads the fourth argument; 33 is not on 10..60 in steps of 10, so the smallest
        // step, 10, is selected.
        assertEquals(10, estimator.buildEstimate(DetergentMode.ELNETO, null, null, tank(33, 10, 60, 10))!!.currentDosage.value)
        // OFF gives null even with every tank set.
        assertNull(estimator.buildEstimate(DetergentMode.OFF, tank(15, 5, 20, 5), tank(15, 5, 20, 5), tank(15, 5, 20, 5)))
        // The LINKED tank here has small 20 above medium 5, an empty range, so there is no
        // estimate.
        assertNull(estimator.buildEstimate(DetergentMode.LINKED, tank(15, 20, 5, 5), null, null))
        // DETERGENT with its tank null gives null even though the fourth argument is set.
        assertNull(estimator.buildEstimate(DetergentMode.DETERGENT, null, null, tank(15, 5, 20, 5)))
    }
}
