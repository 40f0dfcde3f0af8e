package Br

import app.brightness.FilterToggle
import app.brightness.ProductTier
import state.ViewState

/**
 * The odor filter (EvsaTec) setup screen of a hood: the hood [applianceId], the filter mode chosen
 * ([selectedFilterMode]) and the filter type it goes with, whether the switch-to-duct dialog is
 * due before saving ([shouldShowSwitchToDuctDialog], app.evsatec.FilterCheckAction), whether a save
 * is running ([progress]) and whether it went through ([saveDone], app.evsatec's
 * EvsaTecRouteCoroutine). The fields are read from Java as fields.
 */
data class HoodFilterState(
    @JvmField val applianceId: String = "",
    @JvmField val selectedFilterMode: FilterToggle = FilterToggle.UNKNOWN,
    @JvmField val filterType: ProductTier = ProductTier.UNAVAILABLE,
    @JvmField val shouldShowSwitchToDuctDialog: Boolean = false,
    @JvmField val progress: Boolean = false,
    @JvmField val saveDone: Boolean = false,
) : ViewState
