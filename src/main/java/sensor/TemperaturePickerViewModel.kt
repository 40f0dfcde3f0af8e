package sensor

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The view model of a temperature picker: the [temperature] set (null before any). */
class TemperaturePickerViewModel : ViewModel() {
    private val _temperature = MutableStateFlow<Float?>(null)
    val temperature: StateFlow<Float?> = _temperature

    /** Takes [value] as the temperature set. */
    fun onTemperatureChanged(value: Float) {
        _temperature.value = value
    }
}
