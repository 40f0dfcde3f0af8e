package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.flow12.Failure
import app.flow12.PelrovoError
import app.suggestion.LormeLixPolicy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The scheduler's multi-zone country check, the use case from the app's Koin: while the energy
 * pricing feature is off (no feature flags read) it fails as "Feature is off" without asking the
 * scheduler service.
 */
@RunWith(RobolectricTestRunner::class)
class CareCheckCountryMultipleZoneUseCaseTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun withEnergyPricingOffTheCheckFailsAsFeatureOff() {
        AndroidKeyStoreForTests.install()
        val koin = GlobalContext.get()
        assertFalse(koin.get<LormeLixPolicy>().isEnergyPricingVisible())
        val result = runBlocking { koin.get<CareCheckCountryMultipleZoneUseCase>().handleEvent("SE") }
        assertEquals(Failure(PelrovoError("Feature is off")), result)
    }
}
