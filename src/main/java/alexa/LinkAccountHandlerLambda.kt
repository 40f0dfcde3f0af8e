package alexa

import app.care.debugmenu.AppState
import app.flow.CommandChannel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import voicestate.VoiceSettingsState
import kotlin.coroutines.Continuation

/**
 * The work of [AlexaEffectHandler] for one action, as the flow block it hands the store
 * (app.zallemex.SuspendDispatcher): the link steps ([handleLinkAccount]) run on [action] with the
 * handler's repository and analytics, over the link steps' view of [appState]; each action they emit
 * goes to the store through the flow, each effect through [dispatch].
 */
class LinkAccountHandler(
    private val action: Any?,
    private val handler: AlexaEffectHandler,
    private val dispatch: CommandChannel,
    private val appState: AppState,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val step = action as? Action2 ?: return
        val effects = MutableSharedFlow<AlexaEffect>(extraBufferCapacity = 16)
        coroutineScope {
            val forward = launch(start = CoroutineStart.UNDISPATCHED) { effects.collect { dispatch.send(it) } }
            try {
                handleLinkAccount(step, HandlerDeps(handler.repository, handler.settings), effects, VoiceSettingsState.of(appState))
                    .collect { collector.emit(it) }
            } finally {
                forward.cancel()
            }
        }
    }
}
