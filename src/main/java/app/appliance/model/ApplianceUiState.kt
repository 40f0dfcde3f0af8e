package app.appliance.model

import display.DisplayItem

/**
 * An appliance card as the home screen shows it: its [title], what it shows under it ([value]),
 * whether it shows an error, whether the appliance can be updated, and whether its command button
 * shows.
 */
data class ApplianceUiState(
    val id: String,
    val title: String,
    val value: DisplayItem,
    val isError: Boolean,
    val isUpdatable: Boolean,
    val commandButtonVisible: Boolean,
)
