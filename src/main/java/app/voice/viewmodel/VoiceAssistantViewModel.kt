package app.voice.viewmodel

import androidx.lifecycle.ViewModel
import app.events.EventSink
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The voice assistant part of the household screens: the household actions its rows send
 * ([events]) are queued in [actions] for the screen to collect.
 */
class VoiceAssistantViewModel : ViewModel() {
    private val queued = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /** The actions sent through [events], in the order sent. */
    val actions: SharedFlow<Any> = queued.asSharedFlow()

    /** Where the rows send their actions; sending never suspends (a full queue drops the action). */
    val events: EventSink = EventSink { queued.tryEmit(it) }
}

/** The voice assistant part of a household screen, with its [viewModel]. */
class VoiceAssistantSection(val viewModel: VoiceAssistantViewModel = VoiceAssistantViewModel())
