package lambdas

import androidx.compose.runtime.MutableState
import app.connectivity2.LabelResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The rename action of the product information screen: keeps the new name in [nameState] and
 * tells in [snackbarHostState] (from [scope]) that it was saved.
 */
class SaveNameAction(
    private val scope: CoroutineScope,
    private val nameState: MutableState<Any?>,
    private val snackbarHostState: androidx.compose.material.SnackbarHostState,
    private val labels: LabelResolver,
) : (Any?) -> Unit {
    override fun invoke(name: Any?) {
        val text = name as? String ?: return
        nameState.value = text
        scope.launch { snackbarHostState.showSnackbar(labels.getString("ApplianceName_Label")) }
    }
}
