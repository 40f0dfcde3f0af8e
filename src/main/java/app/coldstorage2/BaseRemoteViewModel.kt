package app.coldstorage2

import androidx.lifecycle.ViewModel

/**
 * The base of a cold storage appliance's remote control view models: the switches and events its
 * screens hand to it (the main switch, the loading flag, the boost events and the two option flags).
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
}
