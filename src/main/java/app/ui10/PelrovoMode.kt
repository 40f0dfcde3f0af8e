/*
 * Gathers Compose drag helpers built on a SettingsRepository, a query-string builder for
 * translated content, a print-based logger and a stream-to-channel adapter.
 */
package app.ui10

import androidx.compose.ui.Modifier
import Wu.SettingsRepository
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import java.io.InputStream

object PelrovoMode {
    /**
     * action runs first, and its result goes to captureTask together with the new child scope.
     * coroutineScope returns only after every coroutine launched there ends. An
     * AnchoredDragFinishedSignal from either is swallowed, and any other exception propagates.
     */
    suspend fun invokeSafely(action: () -> Any?, captureTask: suspend (CoroutineScope, Any?) -> Unit) {
        try {
            coroutineScope {
                captureTask.invoke(this, action.invoke())
            }
        } catch (signal: AnchoredDragFinishedSignal) {
            // the task ended early; nothing left to do
        }
    }

    /**
     * Casts animationSpec to DraggableState and state to MutableState, so other types throw
     * ClassCastException. Dragging starts immediately while that state holds a non-null value, and
     * a released drag passes its velocity to settle.
     */
    fun createTransitionModifier(
        modifier: Modifier,
        animState: SettingsRepository,
        transition: Orientation,
        isVisible: Boolean,
        delayStartF: Boolean = false
    ) = modifier.draggable(
        animState.animationSpec as DraggableState,
        transition,
        isVisible,
        null,
        (animState.state as MutableState<*>).value != null,
        onDragStopped = { velocity -> animState.settle(velocity) },
        reverseDirection = delayStartF
    )

    suspend fun animateToValue(animationState: SettingsRepository, state: Any?, delay: Float){
        animationState.animate(
            state ,
            MutatePriority.Default,
            {
                animationState.settle(delay)
            }
        )
    }


    fun logDictionaryProperty(message: String) {
        println("DictionaryProperty. $message")
    }

    fun buildTranslationQuery(queryPart: String): String {
        // \$ keeps $localeKey as a literal placeholder, so "title" gives
        // (title)->translations[localeCode == $localeKey][0].content.
        return "(${queryPart})->translations[localeCode == \$localeKey][0].content"
    }

    fun toByteReadChannel(inputStream: InputStream): ByteReadChannel {
        // The copy runs on Dispatchers.IO in GlobalScope, so it is not cancelled with the caller.
        // use closes the stream when copying ends, and the channel is returned without waiting for
        // the copy.
        return Preconditions.launchWriter(GlobalScope, Dispatchers.IO, true) { inputStream.use { it.copyTo(channel) } }.channel
    }
}
