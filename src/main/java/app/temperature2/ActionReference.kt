package app.temperature2

import androidx.lifecycle.viewModelScope
import app.timer3.TimerStopHandler
import app.timer3.TimerViewModel
import checkout.StatefulViewModel
import kotlin.jvm.internal.a_2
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
) : a_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {
        /**
         * Kinds 0 and 1 start a coroutine and return at once, without waiting for it to finish.
         */
        override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    val viewModel = a as OvenTemperatureViewModel
                    viewModel.viewModelScope.launch { ApplyTemperatureCoroutine(viewModel).invoke() }
                }
                1 -> {
                    val viewModel = a as OvenTemperatureViewModel
                    viewModel.viewModelScope.launch { StateUpdateCoroutine(viewModel).invoke() }
                }
                7 -> {
                    val viewModel = a as TimerViewModel
                    StatefulViewModel.launch(viewModel, TimerStopHandler(viewModel, null))
                }
                else -> (a as NavController).popBackStack()
            }
            return Unit
        }

    }
