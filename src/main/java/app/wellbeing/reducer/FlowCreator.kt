package app.wellbeing.reducer

import app.flow.CommandChannel

/**
 * A store effect that, for one dispatched [Action2] and the [State] it was reduced into, builds
 * the flow of what follows (further actions, or nothing). [commandChannel] is the store's channel
 * for actions and one-shot effects sent outside that flow. app.notify.FlowFactory implements it in
 * compiled form (the continuation as its last parameter).
 */
interface FlowCreator {
    suspend fun createFlow(state: State, action: Action2, commandChannel: CommandChannel): Any?
}
