/*
 * Checks how CareSchedulerGetFirstLowPriceTierUseCase picks a start hour from the tiers in the
 * app's SchedulerRepository. Each case writes its tiers into tierData and runs the use case with a
 * LowPriceInput. In the default input, 21600 s is the upper bound and 600 s the lower bound on how
 * far ahead a tier may start. A LOW tier in that window wins even when it is later. Otherwise a
 * MEDIUM one in the window is used. With no tier data, or nothing in the window, the result is a
 * Failure.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.energy.hero.SchedulerRepository
import app.flow12.Failure
import app.flow12.Success
import care.scheduler.LowPriceInput
import co.HourOption
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import price.PriceLevel
import testsupport.AndroidKeyStoreForTests
import scheduler.PriceTier
import scheduler.PriceTierData

/** The care scheduler's search for the first cheap start hour, taken from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class CareSchedulerGetFirstLowPriceTierUseCaseTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Start times are offsets from the clock at build time, so the window checks hold whatever day
     * the test runs.
     */
    private fun tier(level: PriceLevel, inSeconds: Int, hour: Int) =
        PriceTier(level, Clock.System.now().plus(inSeconds.seconds), HourOption(value = hour))

    private fun run(vararg tiers: PriceTier, input: LowPriceInput = LowPriceInput(3600 * 6, 600)): Any {
        val koin = GlobalContext.get()
        // The use case reads tiers from this repository, so they must be written before
        // handleEvent runs.
        koin.get<SchedulerRepository>().tierData.value = PriceTierData(tiers.toList(), Clock.System.now())
        return runBlocking { koin.get<CareSchedulerGetFirstLowPriceTierUseCase>().handleEvent(input) }
    }

    @Test
    fun lowTierInWindowWinsOverEarlierMediumOne() {
        // The LOW tier at 7200 s lies inside 600 to 21600 s, so hour 2 beats the MEDIUM tier at
        // 3600 s.
        val result = run(tier(PriceLevel.MEDIUM, 3600, 1), tier(PriceLevel.LOW, 7200, 2))
        assertEquals(Success(HourOption(value = 2)), result)
    }

    @Test
    fun mediumTierWhenNoLowOneAndTiersOutsideTheWindowAreSkipped() {
        // The LOW tier starts before the lower bound (10 min), the other after the upper bound (6 h).
        val result = run(tier(PriceLevel.LOW, 60, 1), tier(PriceLevel.LOW, 3600 * 7, 3), tier(PriceLevel.MEDIUM, 3600, 2))
        assertEquals(Success(HourOption(value = 2)), result)
    }

    @Test
    fun failsWithoutTierDataOrWithoutATierInTheWindow() {
        val koin = GlobalContext.get()
        // No tiers were written here, so this fails for lack of tier data, whatever the input's
        // bounds.
        assertTrue(runBlocking { koin.get<CareSchedulerGetFirstLowPriceTierUseCase>().handleEvent(LowPriceInput(3600, 0)) } is Failure)
        // 28800 s is past the 21600 s bound, which leaves no tier in the window.
        assertTrue(run(tier(PriceLevel.LOW, 3600 * 8, 1)) is Failure)
    }
}
