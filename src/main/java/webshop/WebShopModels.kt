// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package webshop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** When a web shop offer ends: its text. */
data class ExpiryDetails(val expiresText: String)

/** A screen that opens the web shop: [openRequests] counts the requests for the screen to act on. */
class WebShopViewModel : ViewModel() {
    val openRequests = MutableStateFlow(0)

    fun openWebShop(): Job = viewModelScope.launch { openRequests.value++ }
}

/** The filter screen's web shop button: [openRequests] counts the requests. */
class FilterWebShopViewModel : ViewModel() {
    val openRequests = MutableStateFlow(0)

    fun openWebShop() {
        openRequests.value++
    }
}
