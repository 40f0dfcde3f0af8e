/*
 * Suspending effect that feeds each emission of the injected shared flow to a ResumeDispatcher
 * tagged 12, which wraps an ApplianceEffectHandler built from the other fields.
 */
package app.map2

import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.runtime.MutableState
import app.coroutine3.ResumeDispatcher
import app.account.ApplianceEffectHandler
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

class LoadFavoritesEffect(
    private val scope: MutableSharedFlow<Any?>,
    private val navController: NavController,
    private val repository: SnackbarController,
    private val listener: LabelResolver,
    private val selectedItem: MutableState<Boolean>,
    private val query: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // this.scope is the flow field, not the CoroutineScope parameter. Collecting a SharedFlow
        // never completes normally, so this suspends until the coroutine is cancelled.
        this.scope.collect(
            ResumeDispatcher(
                success = ApplianceEffectHandler(navController, repository, listener, selectedItem, query),
                tag = 12
            )
        )

    }
}
