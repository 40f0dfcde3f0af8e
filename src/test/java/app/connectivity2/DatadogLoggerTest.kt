/*
 * Tests DatadogLogger with its datadogLogger set to an AnalyticsTracker that records each call as
 * one line of level, tag and message, and with a FeatureToggleManager provided through Koin for
 * the duration of each test. Messages in enabled areas are forwarded with e-mail addresses
 * replaced by <email> and split into 3000-character pieces, while disabled areas and untagged
 * debug logs reach the tracker not at all.
 */
package app.connectivity2

import app.logging.AnalyticsTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The app's remote log: only areas whose toggle is on reach it (by their declared defaults, the
 * consumer-account area and the federation API), with e-mail addresses hidden and long messages
 * cut into pieces of 3000 characters; everything else stays local.
 */
class DatadogLoggerTest {

    private val sent = mutableListOf<String>()
    private val remote = object : AnalyticsTracker {
        override fun logInfo(message: String, tag: String, attributes: Map<*, *>?) {
            sent += "info $tag $message"
        }
        override fun logWarning(message: String, tag: String, attributes: Map<*, *>?) {
            sent += "warning $tag $message"
        }
        override fun logError(message: String, tag: String, throwable: Throwable?, attributes: Map<*, *>?) {
            // The throwable's message is appended so the test can see the throwable was passed
            // through.
            sent += "error $tag $message ${throwable?.message}"
        }
    }
    private val logger = DatadogLogger().apply { datadogLogger = remote }

    @Before
    fun start() {
        startKoin { modules(module { single { FeatureToggleManager() } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun anEnabledAreaIsSentWithoutEmailAddresses() {
        logger.logInfo("sign-in of jane.doe@example.com failed", FeatureArea.ConsumerAccount, null)
        // This method takes the area first, then the message and the throwable.
        logger.logErrorWithThrowable(FeatureArea.FederationApi, "down", IllegalStateException("503"), null)
        assertEquals(
            listOf("info ConsumerAccount sign-in of <email> failed", "error FederationApi down 503"),
            sent,
        )
    }

    @Test
    fun aLongMessageIsSentInPiecesOf3000Characters() {
        logger.logWarning("x".repeat(6500), FeatureArea.ConsumerAccount, null)
        // 6500 characters split as 3000, 3000 and 500, each piece sent as its own warning with the
        // same tag.
        assertEquals(listOf(3000, 3000, 500), sent.map { it.removePrefix("warning ConsumerAccount ").length })
    }

    @Test
    fun anAreaSwitchedOffOrNoAreaStaysLocal() {
        logger.logInfo("provisioning step", FeatureArea.Provisioning, null)
        logger.logDebug("no area")
        // Provisioning and Care are not enabled in a fresh FeatureToggleManager, so even an error
        // stays local.
        logger.logError("care failure", FeatureArea.Care, null)
        assertEquals(emptyList<String>(), sent)
    }
}
