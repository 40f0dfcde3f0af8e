package hood

import app.api.TextKey
import hoodmodes.HoodMode

/** What the hood's screen shows: whether the webshop is hidden, the [mode] and its label. */
class HoodUiState(val isWebshopHidden: Boolean, val mode: HoodMode, val modeLabel: TextKey)

/** The hood screen's view model: opens the hood's webshop at [webshopUrl] through [openUrl]. */
class HoodViewModel(private val webshopUrl: String, private val openUrl: (String) -> Unit) : androidx.lifecycle.ViewModel() {
    fun launchHoodWebshop() {
        openUrl(webshopUrl)
    }

    /** Opens the screen of the hood's mode for [productId]. */
    fun openMode(navigator: navigation.AppNavigator, state: HoodUiState, productId: String) {
        navigator.navigate("hood/${state.mode.name.lowercase()}/$productId", null)
    }
}
