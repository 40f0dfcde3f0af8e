package app.flow9

import app.flow.CommandChannel
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

// The support actions that FlowHandler (a store middleware) serves (app/flow9/SupportActionLambda.kt).

/** Write to the app team by e-mail. */
object MenuOptionKindD : Action2

/** Go to the support site's login. */
object RoutineListState : Action2

/** Open the accessibility statement. */
object AccountAlertState : Action2

/** The accessibility statement could not be loaded (an effect for the screens). */
object ApplianceFlag : CareStoreEffect

/**
 * The support action run for one action (FlowHandler builds it): what [supportAction] sends is
 * handed to the store's [output].
 */
class SupportActionLambda(
    val action: Action2,
    val handler: FlowHandler,
    val output: MutableSharedFlow<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val channel = CommandChannel()
        supportAction(action, handler, channel)
        channel.close()
        channel.collect { output.emit(it) }
    }
}
