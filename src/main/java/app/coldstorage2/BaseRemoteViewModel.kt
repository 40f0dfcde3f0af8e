package app.coldstorage2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import app.coldstorage.CavityType
import fridge.ChildLockMode
import fridge.expandedview.UIControlType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The base of a cold storage appliance's remote control view models: the switches and events its
 * screens hand to it (the main switch, the loading flag, the boost events and the two option flags),
 * and a fridge's remote control: its compartments' state and the taps and switches of its cards.
 */
abstract class BaseRemoteViewModel : ViewModel() {
    /** The main switch of the remote control was turned on ([enabled] true) or off. */
    abstract fun onToggleChanged(enabled: Boolean)

    /** Shows ([loading] true) or hides the progress of a pending command. */
    abstract fun setLoading(loading: Boolean)

    /** A boost function of the appliance ([event]) was switched. */
    abstract fun handleEvent(event: ProbeEvent)

    /** The first option switch of the screen was turned on or off. */
    abstract fun onFlag(enabled: Boolean)

    /** The second option switch of the screen was turned on or off. */
    abstract fun onOther(enabled: Boolean)

    /** The state of the fridge's remote control. */
    val cavityState: MutableStateFlow<CavityState> = MutableStateFlow(CavityState())

    /** The remote control's state, read in composition. */
    @Composable
    fun state(): CavityState = cavityState.collectAsState().value

    /** The chill drinks card was tapped: the mode is switched and the event handed on. */
    fun onChillDrinksTap() {
        cavityState.update { it.copy(isChillDrinksOn = !it.isChillDrinksOn) }
        handleEvent(ProbeEvent.CHILL_DRINKS)
    }

    /** A card of the expanded view that reports its taps by [type] was tapped. */
    fun onUserTap(type: UIControlType) {
        when (type) {
            UIControlType.Boost -> {
                cavityState.update {
                    val on = !(it.isFridgeBoostOn || it.isFreezerBoostOn)
                    it.copy(isFridgeBoostOn = on && it.hasFridge, isFreezerBoostOn = on && it.hasFreezer)
                }
                handleEvent(ProbeEvent.UNITED_BOOST)
            }
            UIControlType.ChillDrinks -> onChillDrinksTap()
        }
    }

    /** The boost card of the cavity [type] was tapped: its boost is switched and the sheet closed. */
    fun onBoostTap(type: CavityType, setSheetState: (Boolean) -> Unit) {
        cavityState.update {
            when (type) {
                CavityType.ChillCavity -> it.copy(isFridgeBoostOn = !it.isFridgeBoostOn)
                CavityType.FreezerCavity -> it.copy(isFreezerBoostOn = !it.isFreezerBoostOn)
            }
        }
        setSheetState(false)
    }

    /** The ice maker was switched on ([on] true) or off. */
    fun switchIceMaker(on: Boolean) {
        cavityState.update { it.copy(iceMaker = it.iceMaker?.copy(isOn = on)) }
    }

    /** The child lock was switched on (to the first mode it offers) or off. */
    fun switchChildLock(on: Boolean) {
        cavityState.update {
            val mode = if (on) it.childLockEnabledOptions?.firstOrNull { mode -> mode != ChildLockMode.NONE } else ChildLockMode.NONE
            if (mode == null) it else it.copy(childLockMode = mode)
        }
    }

    /** The child lock mode at list position [key] was chosen. */
    fun onChildLockModeSelected(key: String) {
        val mode = key.toIntOrNull()?.let { ChildLockMode.entries.getOrNull(it) } ?: return
        cavityState.update { it.copy(childLockMode = mode) }
    }
}
