package app.dispatch

import app.api.TextKey
import app.brightness.FilterKind
import app.brightness.FilterToggle
import app.brightness.HoodModel
import app.brightness.ProductTier
import app.brightness.ToggleState
import state.ViewState

/**
 * Defaults describe the screen before any appliance data arrives; the hood name shows a dash until
 * it is known.
 */
data class HoodFilterViewState(
    val title: String = "",
    val guideTitle: String = "",
    val resetFilterHeader: String = "",
    val resetFilterText: String = "",
    val progress: Boolean = false,
    val turnOffHoodProgress: Boolean = false,
    val hoodName: String = "-",
    val isHoodRunning: Boolean = false,
    val isLightOn: Boolean = false,
    val isFanOn: Boolean = false,
    val filterType: FilterKind = FilterKind.UNKNOWN,
    val reminderThresholdHour: String = "",
    val resetFilterStringKey: TextKey? = null,
    val hoodModel: HoodModel = HoodModel.UNKNOWN,
    val filterStateStringKey: TextKey? = ToggleState.FALSE.toTextKey(),
    val isApplianceUnavailable: Boolean = false,
    val isResetFilterTriggered: Boolean = false,
    val evsaTecMode: FilterToggle? = null,
    val selectedOdorType: ProductTier = ProductTier.UNAVAILABLE,
    val isOdorModeChanged: Boolean = false,
    val isEvsaTecAndDuctMode: Boolean = false,
    val switchEvsaTecModeStringKey: TextKey? = null,
    val showTurnOffApplianceDialog: Boolean = false,
    /** The filter's icon, where the screen shows one. */
    val icon: Int? = null,
    /** The text of the reset button. */
    val buttonText: String = "",
    /** The reset button was pressed and the reset waits to be carried out. */
    val isFilterResetRequested: Boolean = false,
    /** The filter was reset (true); null while nothing was done. */
    val isCompleted: Boolean? = null,
) : ViewState {
    /** Whether the screen is loading or sending, under the name the summary reads. */
    val isLoading: Boolean get() = progress

    /** Whether this hood does not allow resetting this filter. */
    val isButtonDisabled: Boolean
        get() = when (filterType) {
            FilterKind.GREASE -> hoodModel.supportedHoodFlags?.hoodGreaseFilterSupported != true
            FilterKind.ODOR -> hoodModel.supportedHoodFlags?.hoodCharcoalFilterSupported != true
            else -> false
        }
}
