package app.coolingcontrol

import androidx.lifecycle.ViewModel
import app.coldstorage.CoolingOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The cooling options screen: keeps the cooling option the user picked last. */
class CoolingViewModel : ViewModel() {
    private val mutableSelection = MutableStateFlow<CoolingOption?>(null)

    /** The cooling option picked last (null before any pick). */
    val selection: StateFlow<CoolingOption?> = mutableSelection.asStateFlow()

    fun onOptionSelected(option: CoolingOption) {
        mutableSelection.value = option
    }
}
