package shortcut2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.navigation.events.ProgramSelectionViewModel
import app.socket2.SocketServiceImpl
import java.util.WeakHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Adds one item whose body is [content], a compiled item body (item scope, composer, changed flags). */
internal fun LazyListScope.addItem(content: Any) {
    item {
        @Suppress("UNCHECKED_CAST")
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
    }
}

/** Adds one section of the list, a single item whose body is [content]. */
internal fun LazyListScope.addSection(content: Any) = addItem(content)

/** The log tag of the socket service. */
internal val SocketServiceImpl.logTag: String get() = "SocketServiceImpl"

/** The events the socket service sends to its listeners (one channel per service). */
internal val SocketServiceImpl.eventChannel: SocketEventChannel get() = SocketEventChannel.of(this)

/** A buffered channel of socket events; [send] never suspends (a full buffer keeps the oldest). */
class SocketEventChannel {
    private val channel = Channel<Any>(Channel.BUFFERED)

    val events: Flow<Any> = channel.receiveAsFlow()

    fun send(event: Any) {
        channel.trySend(event)
    }

    companion object {
        private val channels = WeakHashMap<SocketServiceImpl, SocketEventChannel>()

        @Synchronized
        fun of(service: SocketServiceImpl): SocketEventChannel = channels.getOrPut(service) { SocketEventChannel() }
    }
}

/** A screen of the navigation graph, by its [route]. */
class ProgramSelectionScreen(val route: String)

/** The program selection screen the view model belongs to (the assisted food probe's program selection). */
internal val ProgramSelectionViewModel.screen: ProgramSelectionScreen
    get() = ProgramSelectionScreen("assistedFoodProbeProgramSelectionViewRoute/{applianceId}/{cavityId}")
