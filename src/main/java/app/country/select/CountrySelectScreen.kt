/*
 * Composes a sensor view: optional chips to switch sensor type, a history panel with a period
 * selector, a status banner and a details panel. The selected type, the period and an expanded
 * flag live in saveable state seeded from the constructor, and the selected item is derived again
 * from that type on every recomposition. A SensorDataLoader goes to LaunchedOnce and a
 * RefreshAction to RefreshOnResume, both built from the same presenter, query, item and state
 * holders that the chip and period handlers receive.
 */
package app.country.select

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.appliance.location.ApplianceLocationState
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.connectivity2.resolveLabel
import app.snackbar.SnackbarController
import theme.AppTheme
import app.ui.chips.ChipItem
import app.ui5.Panel
import app.ui5.PanelKind
import app.ui5.PanelStyle
import app.wellbeing.ui.BottomSpacer
import app.wellbeing.ui.ChipGroup
import app.screens2.LaunchedOnce
import app.wellbeing.ui.RefreshOnResume
import app.wellbeing.ui.SensorFooter
import app.wellbeing.ui.SensorHistoryPanel
import wellbeing.DeviceStatusSource
import wellbeing.Period
import wellbeing.SensorType
import wellbeing.SensorValue

class CountrySelectScreen(
    val selectedCountry: SensorType?,
    val items: List<SensorValue>,
    val presenter: ActionViewModel,
    val searchQuery: String,
    val filterState: Period,
    val callbacks: Appliance,
    val uiState: ApplianceLocationState,
    val modifier: LabelResolver,
    val navigator: SnackbarController,
    val onBack: () -> Unit,
    val sheetState: MutableState<Boolean>,
    val scrollState: MutableState<Boolean>,
    val onSelect: (SensorValue) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // rememberSaveable has no keys here, so later changes to filterState or selectedCountry do
        // not reset what is held; the constructor values only seed the state.
        val periodState = rememberSaveable { mutableStateOf(filterState) }
        val typeState = rememberSaveable { mutableStateOf(selectedCountry) }
        // This is null when no item has the chosen type, for example when typeState starts as
        // null, so everything below accepts a nullable item.
        val selectedItem = items.firstOrNull { it.type == typeState.value }
        val expandedState = rememberSaveable { mutableStateOf(false) }
        // selectedItem is among the remember keys, so switching type builds a new loader object
        // for LaunchedOnce.
        LaunchedOnce(
            remember(presenter, searchQuery, selectedItem, periodState, expandedState) {
                SensorDataLoader(presenter, searchQuery, selectedItem, periodState, expandedState)
            },
        )
        RefreshOnResume(
            presenter,
            remember(presenter, searchQuery, selectedItem, periodState, expandedState) {
                RefreshAction(presenter, searchQuery, selectedItem, periodState, expandedState, 0)
            },
        )
        Column {
            // Chips are only offered when there is more than one sensor to choose from.
            if (items.size > 1) {
                // A chip counts as selected when its index equals the first index of the chosen
                // type, so if two items share a type, only the first chip is marked.
                val chips =
                    items.mapIndexed { index, sensorValue ->
                        ChipItem(
                            label = resolveLabel(sensorValue.type.labelKey),
                            isSelected = index == items.indexOfFirst { it.type == typeState.value },
                            testTag = "chips item_$sensorValue",
                        )
                    }
                ChipGroup(
                    modifier =
                        Modifier
                            .padding(top = AppTheme.dimens.spacingMedium)
                            .padding(horizontal = AppTheme.dimens.spacingMedium),
                    items = chips,
                    onChipClick =
                        remember(
                            chips,
                            items,
                            typeState,
                            callbacks,
                            presenter,
                            searchQuery,
                            periodState,
                            expandedState,
                        ) {
                            // The handler receives typeState, periodState and expandedState, the
                            // same holders that are read further down for the panel.
                            ChipClickHandler(
                                chips,
                                items,
                                callbacks,
                                presenter,
                                searchQuery,
                                typeState,
                                periodState,
                                expandedState,
                            )
                        },
                )
            }
            // This is true when uiState carries a location, and it is passed unchanged to
            // SensorHistoryPanel.
            val isLocationMissing = uiState.location != null
            val selectedType = typeState.value
            val period = periodState.value
            // Comparing with true makes a null item or null values count as having no values.
            val hasSelectedValues =
                selectedItem?.values?.isNotEmpty() == true
            val expanded = expandedState.value
            SensorHistoryPanel(
                callbacks,
                items,
                selectedItem,
                isLocationMissing,
                selectedType,
                period,
                hasSelectedValues,
                expanded,
                remember(periodState, presenter, searchQuery, selectedItem, expandedState) {
                    PeriodChangeHandler(presenter, searchQuery, selectedItem, periodState, expandedState, 1)
                },
            )
            // The banner shows only when callbacks also implements DeviceStatusSource and reports
            // a status for the current type; any other Appliance keeps it hidden.
            val statusSource = callbacks as? DeviceStatusSource
            AnimatedVisibility(
                visible = statusSource != null && statusSource.hasStatusFor(typeState.value),
            ) {
                StatusBannerContent(uiState, navigator, onBack, sheetState, scrollState, 0)(this)
            }
            Panel(
                Modifier
                    .padding(top = AppTheme.dimens.spacingMedium)
                    .padding(horizontal = AppTheme.dimens.spacingMedium),
                PanelStyle(PanelKind.Default),
            ) {
                // The trailing () invokes the built content object right away inside the panel, as
                // the banner above does with its scope.
                SensorDetailsContent(modifier, selectedItem, onSelect, 0)()
            }
            SensorFooter(selectedItem)
            BottomSpacer()
        }
    }
}
