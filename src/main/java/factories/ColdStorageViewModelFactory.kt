/*
 * Lets a ViewModelProvider create a ColdStorageViewModel bound to the device this factory was
 * given.
 */
package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import coldstorage.ColdStorageViewModel
import devices.DeviceInfo

/** Makes the [ColdStorageViewModel] of [device]. */
class ColdStorageViewModelFactory(val device: DeviceInfo) : ViewModelProvider.Factory {
    /**
     * Neither modelClass nor extras is read, so every request yields a ColdStorageViewModel, cast
     * unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = ColdStorageViewModel(device) as T
}
