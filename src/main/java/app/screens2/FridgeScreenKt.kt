/*
 * Compose pieces for a setup flow's options and tab selector, plus the state for a cold-storage
 * cavity card. TextOptionsRow and ScreenContent place content in shared provisioning layouts and
 * send user choices to the ActionViewModel. TabSelector stacks two rows in one Box: the first
 * holds a highlight whose width comes from a measured tab, and the second holds the
 * SelectableOption tabs, so the highlight draws behind them. buildCavityCardState turns an
 * appliance and one of its cavities into status text, an image name, a title and a spoken label,
 * using formatTimestamp for boost time.
 */
@file:JvmName("FridgeScreenKt")
package app.screens2

import app.ui11.AppText
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.setup.InformationFieldItem
import app.api.Keys
import app.cards.CavityCardState
import app.coldstorage.CavityMode
import app.coldstorage.CavityType
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.TemperatureLimits
import app.coldstorage.status.isBoosting
import app.coldstorage.status.isComplete
import app.coldstorage.status.isTurnedOff
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import app.device.DurationStyle
import app.device.format
import app.setup.MusketeerFlowSetupState
import display.config.ItemLocation
import display.config.TabItem
import display.config.label
import display.config.icon
import display.config.enabled
import display.config.ViewSize
import theme.AppTheme
import app.time.TimeComponent
import app.ui.background.BackgroundType
import cards.CardStyle
import cards.CardVariant
import cards.AppCard as SectionCard
import app.ui.dimens.Dimens
import app.ui.modifier.optionClickable
import app.ui.provisioning.ProvisioningScreen.Companion.ProvisioningHeader
import app.screens2.SetupScaffold
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Draws a header above a card whose option list reports each choice to the view model; the list is
 * untyped and is passed to OptionList unchanged.
 */
@Composable
fun TextOptionsRow(text: String, list: List<*>, enabled: Boolean = true, viewModel: ActionViewModel) {
    ProvisioningHeader(text, Modifier.padding(bottom = AppTheme.spacing.headerBottom))
    // The bound reference fixes the callback type to InformationFieldItem, which OptionList
    // expects.
    val onOptionSelected: (InformationFieldItem) -> Unit = viewModel::onOptionSelected
    SectionCard(
        Modifier.padding(bottom = AppTheme.spacing.sectionBottom),
        CardStyle(CardVariant.Default),
    ) {
        OptionList(list, enabled, onOptionSelected)
    }
}

@Composable
fun ScreenContent(
    screenState: MusketeerFlowSetupState,
    viewModel: ActionViewModel,
) {
    // A fresh resolver is built on each composition and is used only by the top bar.
    val labelResolver = LabelResolver()
    // The body does not scroll, and the progress indicator reads its state from
    // screenState.progress.
    SetupScaffold(
        scrollable = false,
        showProgress = true,
        topBar = { ProvisioningTopBar(labelResolver, screenState, viewModel) },
        progressState = screenState.progress,
    ) {
        ProvisioningContent(screenState, viewModel)
    }
}

/**
 * Weight 1f with fill gives every option in the row an equal share of the width. The click reports
 * this option's index. A disabled option is dimmed to the disabled content alpha.
 */
@Composable
fun RowScope.SelectableOption(
    modifier: Modifier,
    label: String?,
    icon: Int?,
    index: Int,
    selected: Boolean,
    enabled: Boolean,
    onClick: (Int) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .weight(1f, fill = true)
            .optionClickable(enabled, selected, onClick, index)
            .alpha(if (enabled) 1f else ContentAlpha.disabled)
    ) {
        // Text and icon share one color, so both switch together when the selection changes.
        val contentColor = if (selected) {
            AppTheme.colors.selectedContent
        } else {
            AppTheme.colors.unselectedContent
        }
        // Label and icon are each centered, so when both are given they are drawn on top of each
        // other.
        if (label != null) {
            AppText(
                modifier = Modifier.align(Alignment.Center),
                text = label,
                style = AppTheme.typography.label,
                color = contentColor,
            )
        }
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(contentColor),
            )
        }
    }
}

// Sliding highlight drawn behind the selected tab.
@Composable
fun SizeSpacer(modifier: Modifier, size: ViewSize) {
    Box(modifier.fillMaxHeight()) {
        val color = AppTheme.colors.indicator
        // The highlight leaves a 4dp margin above and below inside the selector, which is 40dp
        // tall when small and 48dp otherwise.
        val height = when (size) {
            ViewSize.SMALL -> 32.dp
            else -> 40.dp
        }
        Box(
            Modifier
                .fillMaxWidth()
                .height(height)
                .clip(RoundedCornerShape(Dimens.cornerRadius.indicator))
                .align(Alignment.Center)
                .background(color, RectangleShape)
        )
    }
}

/**
 * The selected index drives the highlight's position, and a tap reports its index through
 * onSelect. The whole selector is dimmed when enabled is false.
 */
@Composable
fun TabSelector(
    modifier: Modifier = Modifier,
    backgroundType: BackgroundType,
    location: ItemLocation = ItemLocation.OnScreen,
    items: List<TabItem>,
    selectedIndex: Int,
    enabled: Boolean = true,
    size: ViewSize = ViewSize.MEDIUM,
    onSelect: (Int) -> Unit,
) {
    val backgroundColor = if (location == ItemLocation.OnScreen) {
        if (backgroundType == BackgroundType.OnBackground) {
            AppTheme.colors.selectorBackground
        } else {
            AppTheme.colors.selectorBackground
        }
    } else {
        if (backgroundType == BackgroundType.OnBackground) {
            AppTheme.colors.selectorBackground
        } else {
            AppTheme.colors.selectorBackground
        }
    }
    // The width is kept in pixels and starts at 0, so the highlight has no width until a tab is
    // measured. Each tab writes its width here; equal weights make those widths match.
    var tabWidth by remember { mutableStateOf(0) }
    val tabWidthDp = with(LocalDensity.current) { tabWidth.toDp() }
    val transition = updateTransition(selectedIndex, label = "updateTransition")
    // For example, a 300px tab at density 2.5 gives 120dp, and index 2 gives x = 240. The
    // transition animates between positions whenever selectedIndex changes.
    val indicatorOffset by transition.animateOffset { index -> Offset(index * tabWidthDp.value, 0f) }
    val height = when (size) {
        ViewSize.SMALL -> 40.dp
        else -> 48.dp
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(Dimens.cornerRadius.selector))
            .background(backgroundColor, RectangleShape)
            .alpha(if (enabled) 1f else ContentAlpha.disabled)
    ) {
        // This row uses the same 4dp horizontal padding as the tab row, so x = 0 lines up with the
        // first tab.
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SizeSpacer(
                Modifier.width(tabWidthDp).offset(x = indicatorOffset.x.dp),
                size,
            )
        }
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            for ((index, item) in items.withIndex()) {
                // The tag suffix lets tests find a tab and check whether it is selected.
                val suffix = if (index == selectedIndex) "_selected" else "_unselected"
                SelectableOption(
                    modifier = Modifier
                        .onSizeChanged { tabWidth = it.width }
                        .testTag(item.testTag + suffix),
                    label = item.label,
                    icon = item.icon,
                    index = index,
                    selected = index == selectedIndex,
                    enabled = enabled && item.enabled,
                    onClick = { onSelect(it) },
                )
            }
        }
    }
}

/**
 * Returns null when the cavity is missing. The label resolver and time formatter come from the
 * Koin container, so it must be started before this is called.
 */
fun buildCavityCardState(
    appliance: FridgeAppliance,
    cavity: FridgeCavity?,
    cavityType: CavityType,
): CavityCardState? {
    if (cavity == null) {
        return null
    }
    val labelResolver = KoinProvider.application().koin.get<LabelResolver>()
    val remaining = cavity.boostRemaining
    // Both forms come from the same remaining boost time; the spoken form is kept only when the
    // status shows the abbreviated time.
    val abbreviated = formatTimestamp(remaining, DurationStyle.Abbreviated)
    var accessibilityLabel = formatTimestamp(remaining, DurationStyle.AccessibilityLabel)
    val freezer = appliance.freezerCavity
    var temperature: String? = null
    // A null recommended mode counts as false. A freezer cavity running in refrigerator mode shows
    // the fridge limit instead of the freezer limit.
    if (appliance.recommendedTemperatureMode == true) {
        temperature = when (cavityType) {
            CavityType.ChillCavity -> TemperatureLimits.Fridge.value.toString()
            CavityType.FreezerCavity -> {
                val limits = if (freezer?.mode == CavityMode.MODE_REFRIGERATOR) {
                    TemperatureLimits.Fridge
                } else {
                    TemperatureLimits.Freezer
                }
                limits.value.toString()
            }
        }
    }
    // Outside recommended mode, the cavity's own setpoint is shown.
    if (temperature == null) {
        temperature = cavity.setpoint.temperature.value.toString()
    }

    // Branches are checked in order: a boost with no time left or with complete progress shows the
    // boost header; a running boost shows the remaining time; a cavity that is off shows the off
    // text; anything else shows the temperature in degrees.
    val status = if (cavity.isBoosting() && (remaining == Duration.ZERO || appliance.boostProgress.isComplete())) {
        ResourceStrings.get(Keys.of("ColdStorage_Boost_Header"))
    } else if (cavity.isBoosting()) {
        abbreviated
    } else if (cavity.isTurnedOff()) {
        ResourceStrings.get(Keys.of("General_Status_Off"))
    } else {
        labelResolver.format(Keys.of("Temp_DegreesOnly"), temperature)
    }
    // The spoken label only applies while the remaining boost time is shown.
    if (status != abbreviated) {
        accessibilityLabel = ""
    }

    // If either cavity is absent, the full-fridge image is used for both types. Otherwise the
    // image shows the upper or lower part, and a multi-door freezer gets its right-side image.
    val image = if (!(appliance.chillCavity != null && freezer != null)) {
        "fridge_full"
    } else {
        when (cavityType) {
            CavityType.ChillCavity -> "fridge_upper_part"
            CavityType.FreezerCavity -> if (appliance.isMultiDoor()) "multidoor_freezer_right" else "fridge_lower_part"
        }
    }

    val title = when (cavityType) {
        CavityType.ChillCavity -> ResourceStrings.get(Keys.of("ColdStorage_Fridge_Title"))
        CavityType.FreezerCavity -> ResourceStrings.get(Keys.of("ColdStorage_Freezer_Title"))
    }

    return CavityCardState(status, image, title, accessibilityLabel)
}

/**
 * A null duration counts as zero seconds. The duration is cut to whole seconds, so 90 minutes
 * becomes 5400, before it is formatted at second precision. The accessibility style returns the
 * spoken form, and every other style returns the display text.
 */
fun formatTimestamp(duration: Duration?, mode: DurationStyle): String {
    val timeFormatter = KoinProvider.application().koin.get<TimeFormatter>()
    val seconds = duration?.toLong(DurationUnit.SECONDS) ?: 0L
    val label = timeFormatter.format(seconds, TimeComponent.SECOND, mode = mode)
    return if (mode == DurationStyle.AccessibilityLabel) label.accessibilityLabel else label.text
}

/**
 * [SelectableOption] in a row of its own, the form without a row scope that
 * display.config.DispatchLambda (kind 0) restarts.
 */
@Composable
fun SelectableOption(
    modifier: Modifier,
    label: String?,
    icon: Int?,
    index: Int,
    selected: Boolean,
    enabled: Boolean,
    onClick: (Int) -> Unit,
) {
    Row {
        // Here `this` is the Row's scope, so the call reaches the RowScope version, which fills
        // this one-child row through its weight.
        this.SelectableOption(modifier, label, icon, index, selected, enabled, onClick)
    }
}
