/*
 * Drives reduce with actions and checks the PushState it returns. Storing appends a message even
 * when its id repeats. Removing a processed message drops every stored message with that id.
 * ApplianceDisconnect and ApplianceFlag together set isEnabled and isUserCanSubscribe.
 */
package app.messaging.state

import app.provisioning3.Platform
import kotlinx.datetime.LocalDateTime
import messages.Message
import messages.PushMessage
import notifications.MessageType
import notifications.NotificationCategory
import notifications.PushNotification2
import org.junit.Assert.assertEquals
import org.junit.Test

class MessagingReducerTest {

    /**
     * Delegates all of Message to a PushMessage but overrides id() with key. Two instances with
     * the same key and different bodies therefore share an id yet are unequal data objects.
     */
    private data class TestMessage(val key: String, val body: String) : Message by PushMessage(
        PushNotification2(key, "", body, MessageType.Info, NotificationCategory.CareEndOfCycle,
            LocalDateTime(2026, 1, 1, 0, 0), false, "", "", "", "", "", "", ""), false) {
        override fun id(): String = key
    }

    /**
     * The starting state has both flags false, an empty string, Platform.NOTSET and no messages.
     */
    private val empty = PushState(false, false, "", Platform.NOTSET, emptyList())

    @Test
    fun storesMessagesAndRemovesEveryCopyWithTheProcessedId() {
        val a = TestMessage("a", "first")
        val b = TestMessage("b", "second")
        var state = reduce(empty, StoreMessageAction(a))
        state = reduce(state, StoreMessageAction(b))
        // A third message that reuses id "a" is still stored, which gives three entries.
        state = reduce(state, StoreMessageAction(TestMessage("a", "again")))
        assertEquals(3, state.messages.size)

        // Removal matches by id alone: this body differs from both stored "a" messages, yet both
        // are removed.
        state = reduce(state, RemoveProcessedMessageAction(TestMessage("a", "other body")))
        assertEquals(listOf<Message>(b), state.messages)
    }

    @Test
    fun recordsRegistrationOutcomeAndSubscriptionRight() {
        // ApplianceDisconnect(true) is applied first and ApplianceFlag(true) second, and the
        // assertions read the combined result.
        val state = reduce(reduce(empty, ApplianceDisconnect(true)), ApplianceFlag(true))
        assertEquals(true, state.isEnabled)
        assertEquals(true, state.isUserCanSubscribe)
    }
}
