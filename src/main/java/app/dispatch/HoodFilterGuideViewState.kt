package app.dispatch

import app.appliance.model.ApplianceType
import app.brightness.FilterKind
import app.brightness.HoodModel
import app.brightness.ProductTier
import app.snackbar.SnackbarMessage
import state.ViewState

/**
 * UI state of the hood filter guide screen.
 */
data class HoodFilterGuideViewState(
    val progress: Boolean = false,
    val hoodName: String = "-",
    val filterType: FilterKind = FilterKind.UNKNOWN,
    val reminderThresholdHour: String = "",
    val hoodModel: HoodModel = HoodModel.UNKNOWN,
    val isApplianceUnavailable: Boolean = false,
    val isResetFilterSuccessful: Boolean = false,
    @JvmField val selectedEvsaTecGuide: ProductTier = ProductTier.UNAVAILABLE,
    val snackbar: SnackbarMessage? = null,
) : ViewState
