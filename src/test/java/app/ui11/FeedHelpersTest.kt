/*
 * Builds feed entries from raw records with buildFeedItem and checks the resulting cards: which
 * action buttons they carry, whether they expand, and which texts and details they hold. Texts
 * come out as label keys, so the assertions compare keys or key prefixes.
 */
package app.ui11

import app.feed.model.FilterData
import app.feed.model.NoFeedItem
import app.feed12.FeedActionButton2
import app.feed12.VoiceAssistantLinkingType
import app.feed.model.ButtonMode
import feed.entity.FeedItemRecord
import feed.entity.FeedItemRecordData
import feed.entity.FeedItemRecordPayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** How a raw item of the feed becomes its card (texts from the app's labels, with OneApp's Koin). */
@RunWith(RobolectricTestRunner::class)
class FeedHelpersTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * Stopping Koin after every test clears its global context, which would otherwise still be
     * running when the next test starts one.
     */
    @After
    fun stop() = stopKoin()

    /**
     * The one button expected on voice-assistant cards: the Google linking type, its label key and
     * the primary mode.
     */
    private val linkGoogle = FeedActionButton2(VoiceAssistantLinkingType.GOOGLE_VOICE_ASSISTANT_LINKING, "button_link_account", ButtonMode.PRIMARY)

    /**
     * Wraps a record with a fixed id and timestamp; the second argument to buildFeedItem is null
     * in every test here.
     */
    private fun build(type: String?, data: FeedItemRecordData = FeedItemRecordData()) =
        FeedHelpers.buildFeedItem(FeedItemRecord("id-1", type, "2026-01-02T10:00:00Z", data), null)

    @Test
    fun aVoiceAssistantCardOffersItsLinkingButton() {
        val entry = build("GoogleHomeEnabledV2", FeedItemRecordData(pnc = "P1"))
        val card = entry.feedContent
        assertEquals(listOf(linkGoogle), card.feedActionButtons)
        assertTrue(card.isActionButtonVisible && card.isExpandable)
        // The summary doubles as the failure message so a mismatch shows the whole text; only its
        // start is fixed.
        assertTrue(card.extendedDescription!!.summary, card.extendedDescription!!.summary.startsWith("Feed_VoiceUpdate_Body_Short"))
        assertEquals("P1", card.pnc)
        // The record's pnc fills both the card's pnc and the entry's author.
        assertEquals("P1", entry.author)
        assertEquals("Feed_VoiceUpdate_Header", card.header)
    }

    @Test
    fun aPushNotificationGetsTheLinkingButtonOnlyForItsVoiceNotificationAndTheTextsOfItsKey() {
        // For a push notification, its notification key picks the texts and whether the linking
        // button appears.
        val voice = build("PushNotificationFeed", FeedItemRecordData(pnc = "P2", notificationKey = "mass_notification_free_your_hands")).feedContent
        assertEquals(listOf(linkGoogle), voice.feedActionButtons)
        assertTrue(voice.extendedDescription!!.body.startsWith("FeedExtended_VoiceControl_Body"))
        // Without an appliance or a payload the card carries empty filter data.
        assertEquals(FilterData("", "", ""), voice.details)

        val news = build("PushNotificationFeed", FeedItemRecordData(notificationKey = "mass_notification_whats_new",
            payload = FeedItemRecordPayload(title = "T", description = "D", action = "A"))).feedContent
        // The news notification gets no button, and its button is marked hidden.
        assertEquals(emptyList<Any>(), news.feedActionButtons)
        assertEquals(false, news.isActionButtonVisible)
        // Its extended description splits into three sections in this order, and the payload's
        // title, description and action become the details.
        assertEquals(listOf("AppNews_Tips_Body", "AppNews_Assistants_Body", "AppNews_VoiceControl_Body"), news.extendedDescription!!.sections.map { it.text })
        assertEquals(FilterData("T", "D", "A"), news.details)
    }

    @Test
    fun anItemWithoutATypeGivesAnEmptyCard() {
        // A null type yields an empty topic and title, no buttons and NoFeedItem as details.
        val entry = build(null)
        assertEquals("", entry.feedTopic)
        assertEquals(NoFeedItem, entry.feedContent.details)
        assertEquals(emptyList<Any>(), entry.feedContent.feedActionButtons)
        assertEquals("", entry.feedContent.title)
    }
}
