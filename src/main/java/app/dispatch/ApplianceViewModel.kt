package app.dispatch

import androidx.lifecycle.ViewModel
import app.common.DefaultReducer
import app.info.CalneTecHolder
import app.status.MessageStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The appliance info screen's state: its message and the appliance info once loaded. */
data class ApplianceInfoState(
    val message: String = "",
    val status: MessageStatus = MessageStatus.NONE,
    val info: CalneTecHolder? = null,
    val isLoading: Boolean = true,
)

/** Puts the loaded appliance [info] into the state (kind 0: the info screen's load). */
class CalneTecReducer(val info: CalneTecHolder, val kind: Int) : (ApplianceInfoState) -> ApplianceInfoState {
    override fun invoke(state: ApplianceInfoState): ApplianceInfoState = state.copy(info = info, isLoading = false)
}

/** The appliance info screen: loads the appliance's info into [state] (ActionDispatcher kind 0). */
class ApplianceViewModel : ViewModel() {
    val state: MutableStateFlow<ApplianceInfoState> = MutableStateFlow(ApplianceInfoState())

    fun update(reducer: (ApplianceInfoState) -> ApplianceInfoState) {
        state.update(reducer)
    }

    /** The merged updates that capture nothing: 23, the appliance has no info (loading ends). */
    fun update(reducer: DefaultReducer) {
        when (reducer.id) {
            23 -> state.update { it.copy(info = null, isLoading = false) }
        }
    }
}
