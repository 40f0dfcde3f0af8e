package app.weight.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The weight screen's view model: the weight it adjusts, one step at a time (never below 0). */
class WeightViewModel : ViewModel() {
    private val weightFlow = MutableStateFlow(0)

    val weight: StateFlow<Int> = weightFlow.asStateFlow()

    fun increaseWeight() {
        weightFlow.value = weightFlow.value + 1
    }

    fun decreaseWeight() {
        weightFlow.value = (weightFlow.value - 1).coerceAtLeast(0)
    }
}
