package app.hood2

import state.ViewState

/**
 * The hood sound screen's state in the shape app.dispatch.HoodFilterReducer builds it
 * (the 2 beside it is the sound screen's): loading, whether the hood runs, and whether its dehumidifier notification is on.
 */
data class HoodApplianceSoundViewState3(
    val isLoading: Boolean = false,
    val isHoodRunning: Boolean = false,
    val isDehumidifierNotificationEnabled: Boolean = false,
) : ViewState
