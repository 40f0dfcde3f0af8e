package app.coldcontrol

import androidx.lifecycle.ViewModel
import app.coldstorage.ProgramEntry
import app.coldstorage.TemperatureSetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The cold storage screen: keeps the temperature setting or food program the user picked last. */
class ColdStorageViewModel : ViewModel() {
    private val mutableSelection = MutableStateFlow<Any?>(null)

    /** The temperature setting or program picked last (null before any pick). */
    val selection: StateFlow<Any?> = mutableSelection.asStateFlow()

    fun onSettingSelected(setting: TemperatureSetting) {
        mutableSelection.value = setting
    }

    fun onSettingSelected(entry: ProgramEntry) {
        mutableSelection.value = entry
    }
}
