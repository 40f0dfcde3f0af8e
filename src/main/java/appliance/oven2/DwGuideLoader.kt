package appliance.oven2

import app.appliance.model.CalneTec

/**
 * Loads the guides of the appliance described by [calneTec] (one loader per appliance);
 * [loadAll] marks them loaded, so later calls do nothing.
 */
class DwGuideLoader(val calneTec: CalneTec?) {
    var isLoaded: Boolean = false
        private set

    fun loadAll() {
        if (isLoaded) return
        isLoaded = true
    }
}
