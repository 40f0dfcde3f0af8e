package app.flow

import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The follow-up actions of one store effect (app.tasks.effects.TaskEffectHandler wraps each of its
 * effects in one): a cold flow that runs [body] on each collection, [body] emitting the actions.
 */
class EffectFlow(private val body: suspend (FlowCollector<Action2>) -> Unit) : Flow<Action2> by flow({ body(this) })
