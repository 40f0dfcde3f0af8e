package app.wellbeing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.screens2.ApplianceContent
import app.screens2.ScaleSection
import app.ui.chips.ChipItem
import theme.AppTheme
import wellbeing.Period
import wellbeing.SensorType
import wellbeing.SensorValue

// The pieces of a sensor's detail screen (app.country.select.CountrySelectScreen), the same
// screen as app.screens2.AirQualityComposables.ValueDetailScreen in another form.

/**
 * A horizontally scrolling row of selectable chips, one per item of [items]; tapping a chip hands
 * it to [onChipClick]. Each chip carries its item's test tag.
 */
@Composable
fun ChipGroup(
    modifier: Modifier = Modifier,
    items: List<ChipItem>,
    onChipClick: (ChipItem) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingSmall),
    ) {
        items(items) { chip ->
            FilterChip(
                modifier = Modifier.testTag(chip.testTag),
                selected = chip.isSelected,
                onClick = { onChipClick(chip) },
                label = { Text(chip.label) },
            )
        }
    }
}

/**
 * Runs [onResume] each time the screen's lifecycle owner is resumed (the first time included),
 * for [presenter]'s screen; a new owner registers again.
 */
@Composable
fun RefreshOnResume(presenter: ActionViewModel, onResume: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    val currentAction = rememberUpdatedState(onResume)
    DisposableEffect(owner, presenter) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentAction.value()
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/**
 * The history chart of the selected sensor ([value], of [type]) of [appliance], as the detail
 * screen draws it (ApplianceContent): [loading] shows progress in place of the chart; a new period
 * goes to [onPeriod]. Nothing is drawn while no type is selected.
 */
@Composable
fun SensorHistoryPanel(
    appliance: Appliance,
    values: List<SensorValue>,
    value: SensorValue?,
    weekData: Boolean,
    type: SensorType?,
    period: Period,
    nowSelected: Boolean,
    loading: Boolean,
    onPeriod: (Period) -> Unit,
) {
    if (type == null) return
    ApplianceContent(
        selectedAppliance = appliance,
        valuesWithEnabledState = values,
        sensorValue = value,
        weekData = weekData,
        valueType = type,
        period = period,
        nowSelected = nowSelected,
        enabled = loading,
        onAction = onPeriod,
    )
}

/** The scale of the selected sensor below its details (ScaleSection); nothing without one. */
@Composable
fun SensorFooter(value: SensorValue?) {
    ScaleSection(value)
}

/** The space below the last section of the screen. */
@Composable
fun BottomSpacer() {
    Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
}
