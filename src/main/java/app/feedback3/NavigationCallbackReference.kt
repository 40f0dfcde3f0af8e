/*
 * Turns a receiver and a kind number into a no-argument callback: invoke casts the receiver to the
 * type that kind expects and makes one call on it. Most kinds, including every kind not listed,
 * pop the NavController back stack; the rest read a presenter or view-model property or launch a
 * coroutine in a view model's scope. A receiver of the wrong type for its kind makes invoke throw
 * ClassCastException.
 */
package app.feedback3

import androidx.lifecycle.viewModelScope
import app.appliance26.ApplianceMetrics as MelroZaController
import app.calletec.ViewStateRefreshCoroutine as CalleTecLaunchBlock
import app.calletec.CalleTecTemperaturePickerViewModel as CalleTecViewModel
import app.filter.ui.FridgePresenter
import app.power.PowerLevelViewModel
import app.temperature.TemperatureLaunchBlock
import app.temperature2.OvenTemperatureViewModel as TemperatureViewModel
import kotlinx.coroutines.launch
import androidx.navigation.NavController

internal class NavigationCallbackReference(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    /** The compiled form of a bound function reference that the Java screens build: only the receiver and the kind are kept. */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : this(kind, receiver)

    /**
     * Returns Unit in every branch: popBackStack's Boolean result and the values read by the
     * getter kinds are discarded, so those kinds have only whatever effect the getter itself has.
     */
    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                val ref = receiver as NavController
                ref.popBackStack()
            }

            1 -> (receiver as FridgePresenter).getProgressFlow()
            2 -> (receiver as FridgePresenter).getFilterStatus()
            3 -> {
                val ref = receiver as NavController
                ref.popBackStack()
            }

            4, 5 -> {
                val viewModel = receiver as TemperatureViewModel
                // Kinds 4 and 5 share one branch; the coroutine runs in viewModelScope, so it is
                // cancelled when the view model is cleared, and TemperatureLaunchBlock receives
                // the view model and null.
                viewModel.viewModelScope.launch(
                    block = TemperatureLaunchBlock(
                        viewModel,
                        null
                    )
                )
            }

            6 -> (receiver as NavController).popBackStack()
            7 -> (receiver as NavController).popBackStack()
            8 -> {
                val viewModel = receiver as CalleTecViewModel
                // Kind 8 follows the same pattern for the CalleTec picker view model.
                viewModel.viewModelScope.launch(
                    block = CalleTecLaunchBlock(
                        viewModel,
                        null
                    )
                )
            }

            9 -> (receiver as NavController).popBackStack()
            10 -> (receiver as NavController).popBackStack()
            11 -> (receiver as NavController).popBackStack()
            12 -> (receiver as NavController).popBackStack()
            13 -> (receiver as NavController).popBackStack()
            14 -> (receiver as NavController).popBackStack()
            15 -> (receiver as NavController).popBackStack()
            16 -> (receiver as NavController).popBackStack()
            17 -> (receiver as NavController).popBackStack()
            18 -> (receiver as NavController).popBackStack()
            19 -> (receiver as NavController).popBackStack()
            20 -> (receiver as NavController).popBackStack()
            21 -> (receiver as NavController).popBackStack()
            22 -> (receiver as NavController).popBackStack()
            23 -> (receiver as MelroZaController).getStatusItem()
            24 -> (receiver as NavController).popBackStack()
            25 -> (receiver as NavController).popBackStack()
            26 -> (receiver as NavController).popBackStack()
            27 -> (receiver as PowerLevelViewModel).getMessages()
            28 -> (receiver as PowerLevelViewModel).getTooltipState()
            else -> {
                // Any kind above 28, or below 0, falls here and pops the back stack.
                val ref = receiver as NavController
                ref.popBackStack()
            }
        }
    }
}
