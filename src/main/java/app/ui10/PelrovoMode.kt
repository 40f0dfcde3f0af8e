package app.ui10

import DA.ClickAction
import DA.SuspendAction
import L0.UiModifier
import Wu.SettingsRepository
import b0.MutationPriority
import d0.DragDirection
import d0.dragBehavior
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import t0.DraggableTarget
import t0.StopSignal
import y0.MutableState2
import java.io.InputStream

object PelrovoMode {
    /**
     * The action runs inside the scope, and its result is passed to captureTask.
     */
    suspend fun invokeSafely(action: ClickAction, captureTask: SuspendAction) {
        try {
            coroutineScope {
                captureTask.invoke(this, action.invoke())
            }
        } catch (signal: StopSignal) {
            // the task ended early; nothing left to do
        }
    }

    fun createTransitionModifier(
        modifier: UiModifier,
        animState: SettingsRepository,
        transition: DragDirection,
        isVisible: Boolean,
        delayStartF: Boolean = false
    ) = modifier.dragBehavior(
        animState.animationSpec as DraggableTarget,
        transition,
        isVisible,
        null,
        (animState.state as MutableState2).value != null,
        onStop = { velocity -> animState.settle(velocity) },
        reverse = delayStartF
    )

    suspend fun animateToValue(animationState: SettingsRepository, state: Any?, delay: Float){
        animationState.animate(
            state ,
            MutationPriority.Default,
            {
                animationState.settle(delay)
            }
        )
    }


    fun logDictionaryProperty(message: String) {
        println("DictionaryProperty. $message")
    }

    fun buildTranslationQuery(queryPart: String): String {
        // The dollar sign is escaped, so "$localeKey" stays in the query text as a parameter name.
        return "(${queryPart})->translations[localeCode == \$localeKey][0].content"
    }

    fun toByteReadChannel(inputStream: InputStream): ByteReadChannel {
        // The copy runs on Dispatchers.IO in GlobalScope, outside the caller's scope. The channel
        // is returned immediately, before the copy finishes.
        return Preconditions.launchWriter(GlobalScope, Dispatchers.IO, true) { inputStream.copyTo(channel) }.channel
    }
}
