package oven.waterhardness

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the water hardness screen asks of its view model: the screen state, a snackbar message
 * waiting to be shown, a pending navigation, and the user's choices.
 */
abstract class WaterHardnessActions : ViewModel() {

    abstract val uiState: StateFlow<OvenWaterHardnessViewState>

    /** The snackbar to show; the screen shows it while isVisible and then calls [snackbarShown]. */
    val sideEffects: MutableStateFlow<WaterHardnessSnackbar> = MutableStateFlow(WaterHardnessSnackbar())

    /** Where to go next; the screen acts on it and then calls [navigationHandled]. */
    val navigation: MutableStateFlow<WaterHardnessNavigation> = MutableStateFlow(WaterHardnessNavigation())

    fun currentSideEffect(): WaterHardnessSnackbar = sideEffects.value

    fun currentNavigation(): WaterHardnessNavigation = navigation.value

    fun snackbarShown() {
        sideEffects.value = currentSideEffect().copy(isVisible = false)
    }

    fun navigationHandled() {
        navigation.value = currentNavigation().copy(navigateBack = false)
    }

    /** Sends the selected level to the appliance. */
    abstract fun save()

    /** Selects the unit chip with the given item id. */
    abstract fun selectUnit(itemId: String)

    /** Selects the level at the given index of the screen's values. */
    abstract fun selectWaterHardness(index: Int)

    /** The unit chips report their item id. */
    fun onTextChanged(itemId: String) = selectUnit(itemId)

    /** The level picker reports the index picked. */
    fun onIndexSelected(index: Int) = selectWaterHardness(index)
}

/** A snackbar for the water hardness screen: its message, the label of its action, and whether it reports an error. */
data class WaterHardnessSnackbar(
    val isVisible: Boolean = false,
    val isError: Boolean = false,
    val message: String = "",
    val actionLabel: String = "",
)

/** navigateBack is set once the setting is saved, so that the screen closes. */
data class WaterHardnessNavigation(
    val navigateBack: Boolean = false,
)
