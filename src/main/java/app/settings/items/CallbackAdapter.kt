/*
 * Runs one no-argument callback picked by caseIndex, casting its receiver to the type that case
 * needs, and always returns Unit. Cases 2, 15 and 21 call onDismiss on a scanner, freeze or cooler
 * object, case 27 starts a cloud refresh, and every other index navigates back.
 */
package app.settings.items

import androidx.lifecycle.viewModelScope
import app.appliance.ui.ScannerViewModelBase
import app.boost3.FreezeViewModel
import app.cloud.CloudRefreshBlock
import app.cloud.CloudViewModel
import app.coldstorage3.CoolerController
import kotlinx.coroutines.launch
import lambdas.Lambda0
import nav.ScreenNavigator

/**
 * Bound function reference; [caseIndex] selects which call is made on the receiver.
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Lambda0 {
    override fun invoke(): Any {
        when (caseIndex) {
            2 -> (a as ScannerViewModelBase).onDismiss()
            15 -> (a as FreezeViewModel).onDismiss()
            21 -> (a as CoolerController).onDismiss()
            27 -> {
                val viewModel = a as CloudViewModel
                // The refresh runs as a coroutine in the view model's own scope, so invoke returns
                // before the refresh finishes.
                viewModel.viewModelScope.launch(block = CloudRefreshBlock(viewModel, null))
            }
            else -> (a as ScreenNavigator).navigateBack()
        }
        return Unit
    }
}
