package app.elvinor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.coldstorage.FridgeAppliance
import app.uievent.ShowMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The fridge's lights-and-controls settings (accent light and sabbath mode), built by the store
 * view-model factory. The screen state follows the fridge in the app state; a switch is sent to
 * the appliance through the store ([AccentLightCoroutine], [SabbathModeCoroutine]), and a failed
 * command puts the old value back and raises the error message ([CheckoutEventCollector] kind 1).
 */
class ElviNorViewModel(
    @JvmField val storeViewModel: ActionViewModel,
) : CheckoutViewModel() {

    /** The screen state; it starts with both switches hidden until a fridge is known. */
    @JvmField
    val state: MutableState<ElviNorSettingsViewState> = mutableStateOf(ElviNorSettingsViewState())

    /** The message the screen shows once (a failed setting update). */
    override val messageState: MutableState<ShowMessage> = mutableStateOf(ShowMessage())

    init {
        // Each flow gets its own coroutine, since collecting one never returns.
        viewModelScope.launch {
            storeViewModel.actionHandler.state.collect(CheckoutEventCollector(this@ElviNorViewModel, 0))
        }
        viewModelScope.launch {
            storeViewModel.actionHandler.effects.collect(CheckoutEventCollector(this@ElviNorViewModel, 1))
        }
    }

    override fun getState(): ElviNorSettingsViewState = state.value

    override fun getShowMessage(): ShowMessage = messageState.value

    /** A switch the fridge does not report (null) is not shown. */
    fun buildViewState(fridge: FridgeAppliance): ElviNorSettingsViewState =
        ElviNorSettingsViewState(
            isLoading = false,
            isAccentLightActive = fridge.accentLight?.isOn(),
            isSabbathModeActive = fridge.sabbathMode?.isOn(),
        )

    @Suppress("UNCHECKED_CAST")
    override fun setAccentLight(enabled: Boolean): Job =
        viewModelScope.launch(block = AccentLightCoroutine(this, enabled, null) as suspend CoroutineScope.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    override fun setSabbathMode(enabled: Boolean): Job =
        viewModelScope.launch(block = SabbathModeCoroutine(this, enabled, null) as suspend CoroutineScope.() -> Unit)
}
