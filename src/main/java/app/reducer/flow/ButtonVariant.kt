package app.reducer.flow

import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The flow of setup actions that a setup handler gives for one action: a cold flow that runs
 * [block] on each collection (kotlinx.coroutines' `flow { }` under the name the setup's
 * connection handler gives it).
 */
class ButtonVariant(block: suspend FlowCollector<Action2>.() -> Unit) : Flow<Action2> by flow(block)
