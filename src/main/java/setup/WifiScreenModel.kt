package setup

import app.api.TextKey
import screen.ScreenState

/**
 * The state of the Wi-Fi selection screen: whether it is loading, its top bar, the texts of its
 * leave-setup dialog, the label of its scan-again action ([refreshLabel], none to hide it) and the
 * [networks] to choose from.
 */
interface WifiScreenModel : ScreenState {
    val isLoading: Boolean
    val topBar: Any?
    val dialogTitle: TextKey?
    val dialogMessage: TextKey?
    val dialogConfirmLabel: TextKey?
    val dialogActionLabel: TextKey?
    val refreshLabel: TextKey?
    val networks: List<WifiListItem>
}
