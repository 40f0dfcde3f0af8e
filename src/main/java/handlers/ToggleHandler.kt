package handlers

import kotlinx.coroutines.launch
import parameters.Parameter
import product.ProductViewModel
import toggles.ToggleHost

/**
 * A toggle's change (merged lambda class; app/callbacks/CallbackDispatcher kind 23 builds kind 5):
 * kind 5 applies the option of [parameter] that matches the new position ("Misc_Yes" for on).
 */
class ToggleHandler(
    val kind: Int,
    val host: ToggleHost,
    val parameter: Parameter,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        val product = host as? ProductViewModel ?: return
        val option = parameter.options.firstOrNull { (it.code == "Misc_Yes") == checked } ?: return
        product.launch { product.applyParameter(option) }
    }
}
