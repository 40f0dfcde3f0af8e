package app.wrapper

import android.location.Location
import app.wellbeing.reducer.State

/**
 * The SolroNix location screen's slice of AppState: the location found for the appliance (with
 * the address and zone name looked up for it), and whether a lookup is running. A new location
 * ends the loading; a request starts it unless one is already running.
 */
data class SolroNixLocationState(
    val location: Location? = null,
    val isLocated: Boolean = false,
    val address: String? = null,
    val zoneName: String? = null,
    val isLoading: Boolean = false,
) : State {
    /** The screen's state with the location [found] (its location, address and zone) and the loading flag [isLoading]. */
    constructor(found: SolroNixLocationState?, isLoading: Boolean) :
        this(found?.location, found?.isLocated ?: false, found?.address, found?.zoneName, isLoading)
}
