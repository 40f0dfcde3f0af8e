/*
 * Lets a ViewModelProvider create a FridgeEnergyViewModelImpl over the checkout model this factory
 * was given.
 */
package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.elvinor.CheckoutViewModel
import energy.FridgeEnergyViewModelImpl

/** Makes the [FridgeEnergyViewModelImpl] over the fridge settings model [checkout]. */
class FridgeEnergyViewModelFactory(val checkout: CheckoutViewModel) : ViewModelProvider.Factory {
    /**
     * Neither modelClass nor extras is read; each call builds a new model over checkout, cast
     * unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = FridgeEnergyViewModelImpl(checkout) as T
}
