package app.messaging.state

import app.provisioning3.Platform
import messages.Message
import org.junit.Assert.assertEquals
import org.junit.Test

class MessagingReducerTest {

    private data class TestMessage(val key: String, val body: String) : Message {
        override fun id(): String = key
    }

    private val empty = PushState(false, false, "", Platform.NOTSET, emptyList())

    @Test
    fun storesMessagesAndRemovesEveryCopyWithTheProcessedId() {
        val a = TestMessage("a", "first")
        val b = TestMessage("b", "second")
        var state = reduce(empty, StoreMessageAction(a))
        state = reduce(state, StoreMessageAction(b))
        state = reduce(state, StoreMessageAction(TestMessage("a", "again")))
        assertEquals(3, state.messages.size)

        state = reduce(state, RemoveProcessedMessageAction(TestMessage("a", "other body")))
        assertEquals(listOf<Message>(b), state.messages)
    }

    @Test
    fun recordsRegistrationOutcomeAndSubscriptionRight() {
        val state = reduce(reduce(empty, ApplianceDisconnect(true)), ApplianceFlag(true))
        assertEquals(true, state.isEnabled)
        assertEquals(true, state.isUserCanSubscribe)
    }
}
