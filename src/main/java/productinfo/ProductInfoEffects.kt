package productinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.ui11.ProductInfoScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import warranty.WarrantyFailed
import warranty.WarrantyViewModel
import kotlin.coroutines.Continuation

/** Runs the suspending [body] as the block of a LaunchedEffect (a suspend function of a CoroutineScope). */
@Suppress("UNCHECKED_CAST")
private fun runEffect(continuation: Continuation<*>, body: suspend () -> Unit): Any? =
    (body as Function1<Continuation<*>, Any?>).invoke(continuation)

/** The product information screen's effect that loads the warranty of the appliance [applianceId]. */
class LoadWarrantyEffect(
    private val viewModel: WarrantyViewModel?,
    private val applianceId: String,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        runEffect(continuation) { viewModel?.loadWarranty(applianceId) }
}

/**
 * The product information screen's effect on the warranty state ([warrantyState]): when the
 * warranty could not be loaded it tells so in [errorSnackbar] (from [navigator], so the effect
 * does not wait for the snackbar) and puts the view model back to idle.
 */
class WarrantyStateEffect(
    private val viewModel: WarrantyViewModel?,
    private val navigator: CoroutineScope,
    private val warrantyState: State<Any?>,
    private val errorSnackbar: androidx.compose.material.SnackbarHostState,
    private val labels: LabelResolver,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        runEffect(continuation) {
            if (warrantyState.value == WarrantyFailed) {
                val message = labels.getString("Error_SomethingWentWrong_Title")
                navigator.launch { errorSnackbar.showSnackbar(message) }
                viewModel?.reset()
            }
        }
}

/**
 * Recomposes [ProductInfoScreen] with the arguments it was first called with; [kind] tells the
 * early return (0, no appliance selected) from the full pass (1), which recompose alike.
 */
class ProductInfoRestart(
    private val viewModel: ActionViewModel,
    private val warrantyViewModel: WarrantyViewModel?,
    private val navController: NavController,
    private val openWarrantyDetails: Function1<*, *>,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ProductInfoScreen(viewModel, warrantyViewModel, navController, openWarrantyDetails, composer, changed or 1)
    }
}
