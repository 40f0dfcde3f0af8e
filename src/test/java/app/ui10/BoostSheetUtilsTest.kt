/*
 * Tests linkingActionFor, which picks a handler from a feed card's type. Its suspend methods
 * handleButtonClick and handleItemClick are run here with runBlocking and return
 * SuccessWithNavigation with a linking type or NoAction. Every card gets the same button, so the
 * result shows that the card type, not the button, decides. Koin is stopped after each test.
 */
package app.ui10

import app.feed.model.ButtonMode
import app.feed12.FeedActionButton
import app.feed12.FeedContent
import app.feed12.FeedItem
import app.feed12.VoiceAssistantLinkingType
import app.feedback5.NoAction
import app.feedback5.SuccessWithNavigation
import app.learning.suggestion.LearningSuggestionActionHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** What a feed card's button does, by the card's feed type (the handlers, with the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class BoostSheetUtilsTest {

    @After
    fun stop() = stopKoin()

    /**
     * One button for every card, carrying a linking type that the results mostly ignore.
     */
    private val button = FeedActionButton(VoiceAssistantLinkingType.AMAZON_ALEXA_LINKING, "Link", ButtonMode.PRIMARY)

    /**
     * Only the feed type and the action vary; every other field is a blank placeholder.
     */
    private fun item(type: String, action: String? = null) = FeedItem(
        id = "f1", feedType = type, createdAt = null,
        details = FeedContent(cardIcon = "", cardTitle = "", cardHeaderText = "", cardDescription = "",
            cardRelativeTimeAbbreviated = "", cardRelativeTimeReadable = "", createdAtUTC = ""),
        applianceName = "", pncId = "", action = action, appliance = null, intentTimestamp = null, version = "1", programUid = "",
    )

    /**
     * The handler methods suspend, so they run here under runBlocking.
     */
    private fun click(type: String, action: String? = null) = runBlocking { linkingActionFor(type).handleButtonClick(button, item(type, action)) }

    @Test
    fun linkingCardsOpenTheirLinkingFlowWhateverTheButton() {
        // The button carries a different linking type, and the card's own flow still wins.
        assertEquals(SuccessWithNavigation(VoiceAssistantLinkingType.GOOGLE_VOICE_ASSISTANT_LINKING), click("GoogleHomeEnabledV2"))
        assertEquals(SuccessWithNavigation(VoiceAssistantLinkingType.AMAZON_ALEXA_LINKING), click("AlexaFeedEnabledV2"))
        assertEquals(SuccessWithNavigation(VoiceAssistantLinkingType.GET_STARTED_ASSISTED_COOKING), click("TasteItexAssistedDishAnnounce"))
        // An unknown feed type gets a handler that does nothing.
        assertEquals(NoAction, click("SomethingNew"))
    }

    @Test
    fun aPushNotificationCardOpensGoogleLinkingOnlyForItsOwnNotification() {
        // The push card needs this exact action string; any other action gives NoAction.
        assertEquals(SuccessWithNavigation(VoiceAssistantLinkingType.GOOGLE_VOICE_ASSISTANT_LINKING), click("PushNotificationFeed", "mass_notification_free_your_hands"))
        assertEquals(NoAction, click("PushNotificationFeed", "mass_notification_other"))
        // Tapping the card itself, not its button, does nothing even with the matching action.
        assertEquals(NoAction, runBlocking { linkingActionFor("PushNotificationFeed").handleItemClick(item("PushNotificationFeed", "mass_notification_free_your_hands")) })
    }

    @Test
    fun aLearningCardIsHandledByTheAppsLearningSuggestionHandler() {
        // Installed before the learning handler is resolved, the only handler here that needs the
        // app's Koin.
        AndroidKeyStoreForTests.install()
        assertTrue(linkingActionFor("CareLMNotification") is LearningSuggestionActionHandler)
    }
}
