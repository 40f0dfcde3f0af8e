package app.fan

import analytics.ApplianceNameUpdate
import app.appliance.filter.ApplianceStateSource
import checkout.StatefulViewModel
import app.dispatch.ErrorHandlerContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

/**
 * The appliance's state flow ([ApplianceStateSource.observeAppliance], same parameters) under the
 * name the hood timer's collectors call it by.
 */
fun ApplianceStateSource.observeState(applianceId: String, isStandByMode: Boolean): Flow<*> =
    observeAppliance(applianceId, isStandByMode)

/**
 * Applies [reducer] (one of the merged state lambdas, which copies the screen state it is given) to
 * the view model's state, as [StatefulViewModel.updateState] does.
 */
@Suppress("UNCHECKED_CAST")
fun <S> StatefulViewModel<S>.handleEvent(reducer: (Any?) -> Any?) = updateState { state -> reducer(state) as S }

/**
 * [catch] with one of the merged error handlers ([ErrorHandlerContinuation], a suspend lambda of
 * (collector, throwable)), handed on as the handler type [catch] takes, as the other collectors
 * cast it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.catch(handler: ErrorHandlerContinuation): Flow<T> =
    catch(handler as suspend FlowCollector<T>.(Throwable) -> Unit)

/**
 * The pending snackbar message of a view model built in mode 2 (initial state and analytics): its
 * side-effect state, the same flow [StatefulViewModel.updateSharedState] updates. In any other mode
 * the side effects are a plain shared flow and the cast throws, as in updateSharedState.
 */
@Suppress("UNCHECKED_CAST")
val StatefulViewModel<*>.messageState: MutableStateFlow<ApplianceNameUpdate>
    get() = sideEffects as MutableStateFlow<ApplianceNameUpdate>
