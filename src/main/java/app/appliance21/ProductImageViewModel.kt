package app.appliance21

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the appliance's product image shows at the top of its screen ([isVisible]). */
class ProductImageViewModel : ViewModel() {
    private val visible = MutableStateFlow(true)

    val isVisible: StateFlow<Boolean> = visible.asStateFlow()

    fun setProductImageVisible(isVisible: Boolean) {
        visible.value = isVisible
    }
}
