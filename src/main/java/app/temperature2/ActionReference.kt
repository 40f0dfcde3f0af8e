/*
 * Adapts a bound method reference into a no-argument callback. Kinds 0 and 1 launch oven
 * temperature coroutines in the view model's scope, the second one dismissing the tooltip. Kind 7
 * starts the timer stop handler, and every other kind pops the navigation back stack.
 */
package app.temperature2

import androidx.lifecycle.viewModelScope
import app.timer3.TimerStopHandler
import app.timer3.TimerViewModel
import checkout.StatefulViewModel4 as StatefulViewModel
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch
import androidx.navigation.NavController

// Bound method reference; kind selects which receiver method runs.
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        override fun invoke(): Any? {
            // Only 0, 1 and 7 have branches, so kinds 2 to 6 and any other value reach
            // popBackStack.
            when (kind) {
                0 -> {
                    val viewModel = this.receiver as OvenTemperatureViewModel
                    // launch returns at once; the coroutine runs in viewModelScope and is
                    // cancelled when that scope is cleared.
                    viewModel.viewModelScope.launch { ApplyTemperatureCoroutine(viewModel).invoke() }
                }
                1 -> {
                    val viewModel = this.receiver as OvenTemperatureViewModel
                    viewModel.viewModelScope.launch { StateUpdateCoroutine(viewModel).invoke() }
                }
                7 -> {
                    val viewModel = this.receiver as TimerViewModel
                    StatefulViewModel.launch(viewModel, TimerStopHandler(viewModel, null))
                }
                else -> (this.receiver as NavController).popBackStack()
            }
            // Unit is returned for every kind; the Boolean from popBackStack is dropped.
            return Unit
        }

    }
