/*
 * The test resolves the initializer from the global Koin context after installing a test keystore.
 * First it swaps a recording listener into the tracking dispatcher's provider map, so the
 * analytics events the initializer sends can be read back. It then calls initializeForCountry with
 * an empty country and checks the failed result, the error message, the initialized flag and the
 * one event sent.
 */
package app.auth.gigya

import app.analytics.AnalyticsEvent
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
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

/** The sign-in service's set-up for the user's country, by the initializer of the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class GigyaInitializerTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun anEmptyCountryIsReportedAndRefusedWithoutInitializing() = runBlocking {
        AndroidKeyStoreForTests.install()
        val events = mutableListOf<AnalyticsEvent>()
        // The provider map is cast to a mutable map so the DATADOG entry can be replaced; the
        // three other callbacks do nothing, and only onStateChanged keeps each event.
        @Suppress("UNCHECKED_CAST")
        (GlobalContext.get().get<TrackingDispatcher>().providers as MutableMap<Any, Any>)[ProviderType.DATADOG] =
            object : FeatureToggleListener {
                override fun onEnabledChanged(enabled: Boolean) {}
                override fun onMessage(message: String?) {}
                override fun onReset() {}
                override fun onStateChanged(event: AnalyticsEvent, isEvent: Boolean) { events += event }
            }
        val initializer: GigyaInitializer = GlobalContext.get().get()

        // An empty country code is the case that must be refused.
        val result = initializer.initializeForCountry("accounts", "")

        assertFalse(result.success)
        assertEquals("Country code is empty", result.errorResponse!!.message)
        assertFalse(initializer.initialized)
        // Exactly one event, named Gigya_InitWithEmptyCountry, is reported for the refusal.
        assertEquals(listOf("Gigya_InitWithEmptyCountry"), events.map { it.name })
    }
}
