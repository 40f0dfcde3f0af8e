package energy

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.elvinor.CheckoutViewModel
import app.elvinor.ElviNorSettingsViewState
import app.uievent.ShowMessage
import kotlinx.coroutines.Job

/** A navigation the lights-and-controls screen is to make once; an empty [routeToPop] means back. */
data class PendingNavigation(
    val needsProcessing: Boolean = false,
    val routeToPop: String = "",
)

/**
 * The lights-and-controls screen's model over the fridge settings model [checkout]: its state,
 * switches, save message and pending navigation are [checkout]'s.
 */
class FridgeEnergyViewModelImpl(val checkout: CheckoutViewModel) : ViewModel() {
    val viewState: ElviNorSettingsViewState get() = checkout.getState()

    fun setAmbientLighting(enabled: Boolean): Job = checkout.setAccentLight(enabled)

    fun setSabbathMode(enabled: Boolean): Job = checkout.setSabbathMode(enabled)

    /** The message of the last save, to be shown once. */
    val saveMessage: ShowMessage get() = checkout.messageState.value

    /** Where [saveMessage] is kept; the screen writes it back once the message is shown. */
    val storeViewModel: MutableState<ShowMessage> get() = checkout.messageState

    val pendingNavigation: PendingNavigation get() = pendingNavigationState.value

    /** [checkout]'s navigation state seen as a [PendingNavigation] (a missing route reads as empty). */
    val pendingNavigationState: MutableState<PendingNavigation> = object : MutableState<PendingNavigation> {
        override var value: PendingNavigation
            get() = checkout.navigationState.value.let { PendingNavigation(it.needsProcessing, it.routeToPop ?: "") }
            set(v) {
                checkout.navigationState.value = checkout.navigationState.value.copy(
                    needsProcessing = v.needsProcessing,
                    routeToPop = v.routeToPop,
                )
            }

        override fun component1(): PendingNavigation = value

        override fun component2(): (PendingNavigation) -> Unit = { value = it }
    }
}
