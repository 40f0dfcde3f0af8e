/*
 * Gets BillingService from the global Koin context after installing AndroidKeyStoreForTests. It
 * builds program lists of temperature entries, ProbeProgramV for Celsius and ProbeProgramY for
 * Fahrenheit, and checks the list that service.get returns for a chosen program and unit. The
 * result runs from min to max in steps. It is empty when the program is missing, when the unit's
 * entry is missing, or when a bound is not marked as seen.
 */
package app.services

import app.oven.entity.ProbeProgramV
import app.oven.entity.ProbeProgramY
import app.oven.entity.Program
import appliance.oven.WelveViaProgramV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The temperatures the oven temperature screen offers for a program (the service from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class BillingServiceTest {

    /**
     * This is lateinit because it is assigned in start, only after the keystore has been
     * installed.
     */
    private lateinit var service: BillingService
    private val bake = WelveViaProgramV2("BAKE")
    private val grill = WelveViaProgramV2("GRILL")

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        service = GlobalContext.get().get()
    }

    @After
    fun stop() = stopKoin()

    // All four of default, max, min and step given (seen bits 0-3).
    private fun celsius(min: Int, max: Int, step: Int) = ProbeProgramV(15, min, max, min, step)

    @Test
    fun offersTheRangeOfTheProgramInItsStepsInTheChosenUnit() {
        val steps = listOf(
            Program(grill, listOf(celsius(100, 300, 50))),
            Program(bake, listOf(celsius(50, 90, 20), ProbeProgramY(15, 122, 158, 122, 18))),
        )
        // 50 to 90 in steps of 20 gives 50, 70 and 90, and only bake's entries are used, not
        // grill's.
        assertEquals(listOf(50, 70, 90), service.get("A1", steps, bake, fahrenheit = false))
        // The ProbeProgramY entry gives 122 to 158 in steps of 18: 122, 140, 158.
        assertEquals(listOf(122, 140, 158), service.get("A1", steps, bake, fahrenheit = true))
        // A step of 0 counts as 1.
        assertEquals(listOf(30, 31, 32), service.get("A1", listOf(Program(bake, listOf(celsius(30, 32, 0)))), bake, false))
    }

    @Test
    fun offersNothingWithoutTheProgramOrAWholeRange() {
        val steps = listOf(Program(grill, listOf(celsius(100, 300, 50))))
        // bake is not in the list, so nothing is offered.
        assertEquals(emptyList<Int>(), service.get("A1", steps, bake, false))
        // grill has only a Celsius entry, so asking for Fahrenheit gives an empty list.
        assertEquals(emptyList<Int>(), service.get("A1", steps, grill, fahrenheit = true))
        // No minimum (seen bit 2 clear).
        assertEquals(emptyList<Int>(), service.get("A1", listOf(Program(grill, listOf(ProbeProgramV(11, 0, 300, 0, 5)))), grill, false))
    }
}
