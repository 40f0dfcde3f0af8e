/*
 * A three-argument counterpart of CallbackRouter: kind selects a branch that casts target and the
 * arguments, then emits a networks result in the background, navigates to a payment route, toggles
 * an item, reorders and saves favorites, forwards a throwable, returns a do-nothing handler, or
 * releases a semaphore. Each branch returns Unit except kind 5, which returns a lambda.
 */
package app.connectivity

import androidx.navigation.NavHostController
import android.net.Network
import app.screens2.AppNavigation
import app.dispatch6.DispatchLambda
import app.reader.FavoriteEditViewModel
import app.reader.FavoritesViewState as ViewState
import app.codec.Uuid as ItemId
import app.ui6.ItemToggleBase
import app.viewmodel.launchAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class TripleCallbackRouter(
    val kind: Int,
    val target: Any?
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = p1 as ThrottleResult
                val networks = p2 as List<Network>
                val errorMessage = p3 as String
                val emitter = target as ThrottleResultEmitter
                // As in CallbackRouter, the emit is launched in a fresh Default-dispatcher scope,
                // so invoke returns at once.
                CoroutineScope(Dispatchers.Default).launch {
                    emitter.emitNetworksResult(result, networks, errorMessage)
                }
                Unit
            }
            1 -> {
                val currency = p1 as String
                val amount = p2 as Double
                val email = p3 as String
                val route = "paymentMethodViewRoute/$currency/$amount/$email"
                AppNavigation.navigate(target as NavHostController, route)
                Unit
            }
            2 -> {
                val id = p1 as ItemId
                val newState = p2 as Boolean
                val dispatchEvent = p3 as Boolean
                (target as ItemToggleBase).onItemChanged(id, newState, dispatchEvent)
                Unit
            }
            3 -> {
                val from = p1 as Int
                val to = p2 as Int
                val viewModel = target as FavoriteEditViewModel
                val current = (viewModel.uiState.value as ViewState).items.toMutableList()
                // The item is removed first and inserted into the shortened list: for [A, B, C,
                // D], from 0 and to 2 give [B, C, A, D]; an index out of range throws
                // IndexOutOfBoundsException.
                current.add(to, current.removeAt(from))
                viewModel.updateState { state -> (state as ViewState).copy(items = current) }
                // The new order is written into state before saving is launched.
                viewModel.launchAction { viewModel.saveOrder() }
                Unit
            }
            4 -> {
                p1 as Throwable
                (target as DispatchLambda).invoke(p1)
                Unit
            }
            5 -> {
                // The select instance is unused; the branch returns a handler that ignores all
                // three of its arguments.
                val select = p1 as kotlinx.coroutines.selects.SelectInstance<*>
                { _: Throwable, _: Any?, _: kotlin.coroutines.CoroutineContext -> Unit }
            }
            else -> {
                // Every kind not listed above lands here; the throwable is ignored and one permit
                // is released.
                p1 as Throwable
                (target as kotlinx.coroutines.sync.Semaphore).release()
                Unit
            }
        }
    }
}
