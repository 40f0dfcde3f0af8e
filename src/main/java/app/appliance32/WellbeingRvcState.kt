/*
 * Reducer State made of vals that holds loading and in-progress flags, the selected tab index and
 * an optional list of language filter options.
 */
package app.appliance32

import app.wellbeing.reducer.State

data class WellbeingRvcState(
    val isAltaRoDataLoading: Boolean,
    val isHistoryDataLoading: Boolean,
    val isProcessingCleaningCommand: Boolean,
    val showTimelineProgress: Boolean,
    val selectedTabIndex: Int,
    val availableLanguages: List<FilterOptionUiModel>?,
    val isLoadingLanguages: Boolean,
    val isChangingLanguage: Boolean
) : State
