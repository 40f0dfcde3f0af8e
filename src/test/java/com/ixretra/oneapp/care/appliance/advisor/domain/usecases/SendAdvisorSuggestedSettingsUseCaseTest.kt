/*
 * Checks SendAdvisorSuggestedSettingsUseCase as the app's Koin builds it. With no appliance
 * selected, invoking it with one selection returns a Failure whose message names the operation and
 * the reason, instead of throwing. Koin is stopped after each test so the next application start
 * can start it again.
 */
package com.ixretra.oneapp.care.appliance.advisor.domain.usecases

import app.appliance.settings.UserSelection
import app.flow12.Failure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The advisor's apply without an appliance to apply to (the use case from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class SendAdvisorSuggestedSettingsUseCaseTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun withNoApplianceSelectedItSendsNothingAndFails() {
        val useCase = GlobalContext.get().get<SendAdvisorSuggestedSettingsUseCase>()
        val result = runBlocking { useCase(listOf(UserSelection("programUID", "DARK_COTTON"))) }
        // result.toString() is the failure message, so an unexpected result shows what came back.
        assertTrue(result.toString(), result is Failure)
        assertEquals("sendAdvisorSuggestedSettings failed: no appliance selected", (result as Failure).error.message)
    }
}
