package appliance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.launch

/**
 * The account's appliances by id, for the screens that show one appliance (the drain
 * instructions): [repository] follows the app store's appliance list while the view model lives.
 */
class ApplianceViewModel(store: FlowViewModel) : ViewModel() {
    val repository: ApplianceStateRepository = ApplianceStateRepository(store)

    init {
        viewModelScope.launch { repository.follow() }
    }
}
