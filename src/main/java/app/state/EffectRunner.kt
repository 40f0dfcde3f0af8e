package app.state

import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.flow.CommandChannel
import kotlin.coroutines.Continuation

/**
 * Binds one state snapshot, one action and one collector so every effect of the source sees the
 * same inputs.
 */
class EffectRunner(
    private val source: CommandSource,
    private val state: ApplianceRequest,
    private val action: Action2,
    private val collector: MutableSharedFlow<Any?>
) : suspend (FlowCollector<Any?>) -> Unit {

    /**
     * Where what the effects send to [collector] goes on to: the store's channel, for the form
     * below (its collector keeps all that is sent, so nothing is lost before it is handed on).
     */
    private var channel: CommandChannel? = null

    /**
     * The form that the debug menu's mock effect handler (app.care.debugmenu.MockEffectHandler)
     * builds for the store: the app state's [CoreState] as the core reducer's request, and the
     * store's [CommandChannel], to which whatever the effects send is handed on. The continuation
     * is the compiled form's and is not kept.
     */
    constructor(
        source: CommandSource,
        coreState: CoreState,
        action: Action2,
        channel: CommandChannel,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(source, coreState.toApplianceRequest(), action, MutableSharedFlow(replay = Int.MAX_VALUE)) {
        this.channel = channel
    }

    /** Runs the effects ([run]) into [scope], then hands what they sent on to the store's channel, in order. */
    override suspend fun invoke(scope: FlowCollector<Any?>) {
        run(scope)
        val target = channel ?: return
        for (sent in collector.replayCache) target.send(sent)
    }

    // Runs every effect for the action and forwards each resulting flow to the scope
    suspend fun run(scope: FlowCollector<Any?>) {
        // Effects run one after another; a flow must finish emitting before the next effect is
        // handled.
        for (effect in source.effects) {
            val flow = effect.handle(state, action, collector)
            scope.emitAll(flow)
        }
    }
}
