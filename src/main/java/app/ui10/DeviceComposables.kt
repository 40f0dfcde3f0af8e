/*
 * Renders a cooker hood's remote-control screen with Jetpack Compose, along with article sections,
 * slider rows and lookups keyed by variant name. ApplianceContent gets a HoodRemoteViewModel from
 * Koin, keyed by the appliance id. It collects the view model's UI state and notifications, sends
 * notifications to a snackbar, and hosts HoodRemoteContent inside AppScaffold. renderControls
 * stacks the fan section above the light section. Each section's toggle calls the view model, and
 * each slider card is enabled only when the state's online, busy and on flags allow it.
 * renderSlider keeps its own float state, resets it whenever its values change, and builds its
 * min, current and max text with buildValueLabel, resolveLabel and formatDecimal.
 */
@file:JvmName("DeviceComposables")
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import article.ArticleSection
import article.ArticleSectionType
import app.ui11.AppText
import components.SizedSpacer
import components.ToggleCard
import description.DescriptionMode
import devices.DeviceConnection
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import hood.HoodRemoteState
import hood.HoodRemoteViewModel
import app.connectivity2.LabelResolver
import localization.translate
import menu.MeatballMenu
import app.animation.LogLevel2 as MessageType
import app.snackbar.SnackbarType
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import scaffold.AppScaffold
import appbar.StandardTopBarStyle
import slider.SliderValues
import status.rememberConnectionState
import localization.localizedString
import theme.AppTheme
import topbar.BackHandlerState as BackNavigation
import toolbar.MenuButton
import app.i18n.translationKey
import video.VideoPlayerDefaults
import wellbeing.FilterModel
import wellbeing.ProductType
import wellbeing.TargetMode
import widgets.SliderCard
import widgets.ValueLabel
import widgets.ValueSliderBar
import widgets.VideoPlayer
import widgets.drawableIdByName
import kotlin.math.abs

/**
 * Picks a composable by section type. Title, subtitle, paragraph, list item and description are
 * skipped when their text is empty, and any other type draws nothing. The section's topPadding is
 * read as dp.
 */
@Composable
fun renderArticleSection(articleSection: ArticleSection) {
    // Caps the expandable description at 200dp, however long its text is.
    val maxDescriptionHeight = 200.dp
    val content = articleSection.content
    val topPadding = articleSection.topPadding
    val text = content.text
    when (articleSection.type) {
        ArticleSectionType.TITLE -> {
            if (text.isNotEmpty()) {
                AppText(
                    modifier = Modifier.padding(start = 24.dp, top = topPadding.dp, end = 24.dp),
                    text = text,
                    style = AppTheme.typography.headline,
                    color = AppTheme.colors.textPrimary
                )
            }
        }
        ArticleSectionType.SUBTITLE -> {
            if (text.isNotEmpty()) {
                AppText(
                    modifier = Modifier.padding(start = 24.dp, top = topPadding.dp, end = 24.dp),
                    text = text,
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.textPrimary
                )
            }
        }
        // Paragraphs and list items render the same way. The bullet comes only from
        // content.showBullet, so "Eggs" with the flag set becomes " • Eggs", and a list item
        // without the flag looks like a paragraph.
        ArticleSectionType.PARAGRAPH, ArticleSectionType.LIST_ITEM -> {
            if (text.isNotEmpty()) {
                AppText(
                    modifier = Modifier.padding(start = 24.dp, top = topPadding.dp, end = 24.dp),
                    text = if (content.showBullet) " \u2022 " + text else text,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary
                )
            }
        }
        ArticleSectionType.DESCRIPTION -> {
            if (text.isNotEmpty()) {
                DescriptionText(
                    text,
                    "description",
                    Modifier.padding(top = topPadding.dp).fillMaxWidth().heightIn(max = maxDescriptionHeight),
                    mode = DescriptionMode.Expandable
                )
            }
        }
        ArticleSectionType.VIDEO -> {
            val playerSettings = VideoPlayerDefaults.settings
            // The last path segment holds the video id, with or without the "watch?v=" prefix
            val videoId = text.split("/").last().replace("watch?v=", "")
            // For example, "clips/watch?v=abc" gives the last segment "watch?v=abc" and the id
            // "abc". Text ending in "/" gives an empty id, which leaves embedUrl empty, so no
            // player is drawn.
            var embedUrl = ""
            if (videoId.isNotEmpty()) {
                embedUrl = "https://www.youtube.com/embed/" + videoId
            }
            if (embedUrl.isNotEmpty()) {
                VideoPlayer(
                    modifier = Modifier.padding(top = topPadding.dp).fillMaxWidth(),
                    url = embedUrl
                )
            }
        }
        ArticleSectionType.SPACER -> {
            // The top padding is the spacer's only height, so a section with topPadding 0 adds no
            // space.
            Spacer(Modifier.padding(top = topPadding.dp).fillMaxWidth())
        }
        else -> {}
    }
}

/**
 * Lays out the fan section, then the light section, inside one padded column with section spacing
 * between them. The three click callbacks are passed on unchanged.
 */
@Composable
fun renderControls(
    state: HoodRemoteState,
    viewModel: HoodRemoteViewModel,
    labelResolver: LabelResolver,
    onFanSpeedClick: () -> Unit,
    onTimerClick: () -> Unit,
    onColorTemperatureClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimens.screenHorizontalPadding,
            top = AppTheme.dimens.screenTopPadding,
            end = AppTheme.dimens.screenHorizontalPadding,
            bottom = AppTheme.dimens.screenBottomPadding
        )
    ) {
        renderFanSection(state, viewModel, labelResolver, onFanSpeedClick, onTimerClick)
        SizedSpacer(AppTheme.dimens.sectionSpacing)
        renderLightSection(state, viewModel, labelResolver, onColorTemperatureClick)
    }
}

@Composable
fun renderFanSection(
    state: HoodRemoteState,
    viewModel: HoodRemoteViewModel,
    labelResolver: LabelResolver,
    onFanSpeedClick: () -> Unit,
    onTimerClick: () -> Unit
) {
    val fanTitle = localizedString(labelResolver, "Fan_Title")
    // The fan toggle depends only on fanToggleEnabled. The sliders below also require the hood to
    // be online and not busy.
    val fanDisabled = !state.fanToggleEnabled
    renderToggleCard(fanTitle, state.fanOn, fanDisabled) { viewModel.toggleFan() }
    Row {
        // The two cards share the row width equally through weight(1f) and fill the row's height.
        SliderCard(
            modifier = Modifier.fillMaxHeight().weight(1f),
            iconRes = 2131166002,
            sliderState = state.fanSpeed,
            title = translate(translationKey("Remote_FanSpeed_NoPlaceholder")),
            enabled = state.isOnline && !state.isBusy && state.fanOn,
            onClick = { onFanSpeedClick() },
            variant = 1,
            valueLabel = state.fanSpeedLabel
        )
        SizedSpacer(AppTheme.dimens.itemSpacing)
        // The timer card needs everything the fan speed card needs plus timerEnabled. It passes no
        // variant, so it takes SliderCard's default.
        SliderCard(
            modifier = Modifier.fillMaxHeight().weight(1f),
            iconRes = 2131165784,
            sliderState = state.timer,
            title = translate(translationKey("Timer_Header")),
            enabled = state.isOnline && !state.isBusy && state.fanOn && state.timerEnabled,
            onClick = { onTimerClick() },
            valueLabel = state.timerLabel
        )
    }
}

/**
 * Turns disabled into enabled and builds the test tag from the title, so "Fan" gives
 * "CardControlAdvanced tagSliderToggle_Fan". The new checked value is ignored and action runs
 * instead, so the view model decides the resulting state.
 */
@Composable
fun renderToggleCard(title: String, checked: Boolean, disabled: Boolean, action: () -> Unit) {
    ToggleCard(
        modifier = Modifier.semantics {},
        testTag = "CardControlAdvanced tagSliderToggle_" + title,
        title = title,
        enabled = !disabled,
        hasToggle = true,
        checked = checked,
        onCheckedChange = { action() }
    )
}

@Composable
fun ApplianceContent(
    navController: NavController,
    applianceId: String?,
    menu: MeatballMenu?,
    connection: DeviceConnection?,
    onMeatballMenuClick: () -> Unit
) {
    // Koin passes applianceId to the view model as a parameter, so each appliance id gets its view
    // model built with that id.
    val viewModel = koinViewModel<HoodRemoteViewModel>(parameters = { parametersOf(applianceId) })
    val state = viewModel.uiState.collectAsState().value
    val notification = viewModel.notifications.collectAsState().value
    val labelResolver = koinInject<LabelResolver>()
    // When hideTitle is set, an empty title is passed to the scaffold.
    val title = if (!state.hideTitle) state.title else ""
    // Starts at -1 and is remembered across recompositions. It is handed to HoodRemoteContent as a
    // mutable holder.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val snackbarController = rememberSnackbarController()
    // This runs during composition while the notification is visible. Any type other than WARNING
    // is shown as INFO, and clearNotification follows each show.
    if (notification.isVisible) {
        when (notification.type) {
            MessageType.WARNING -> snackbarController.show(SnackbarType.WARNING, notification.message)
            else -> snackbarController.show(SnackbarType.INFO, notification.message)
        }
        viewModel.clearNotification()
    }
    val connectionState = rememberConnectionState(connection)
    // The Unit key runs refresh once, when this composable enters composition, rather than on
    // every recomposition. A null connection skips it.
    LaunchedEffect(Unit) {
        connection?.refresh()
    }
    // Back pops the navigation stack, and the menu button's icon comes from menuIcon for the given
    // menu, which may be null.
    AppScaffold(
        title = title,
        navigation = BackNavigation(navController::popBackStack),
        action = MenuButton(menuIcon(menu), onMeatballMenuClick),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        topBarStyle = StandardTopBarStyle,
        content = {
            HoodRemoteContent(
                navController,
                state,
                connection,
                viewModel,
                labelResolver,
                applianceId,
                connectionState,
                selectedIndex
            )
        }
    )
}

/**
 * Unlike the fan, the light toggle is disabled only when the hood is offline. The colour
 * temperature slider also needs the hood not busy and the light on, and its icon is looked up by
 * name when composed.
 */
@Composable
fun renderLightSection(
    state: HoodRemoteState,
    viewModel: HoodRemoteViewModel,
    labelResolver: LabelResolver,
    onColorTemperatureClick: () -> Unit
) {
    val lightTitle = localizedString(labelResolver, "Light_Title")
    val isOnline = state.isOnline
    val lightOn = state.lightOn
    renderToggleCard(lightTitle, lightOn, !isOnline) { viewModel.toggleLight() }
    SliderCard(
        modifier = Modifier.fillMaxWidth(),
        iconRes = drawableIdByName("hood_light_temperature"),
        sliderState = state.colorTemperature,
        title = translate(translationKey("ColorTemperature_Header")),
        enabled = isOnline && !state.isBusy && lightOn,
        onClick = { onColorTemperatureClick() },
        variant = 1,
        valueLabel = state.colorTemperatureLabel
    )
}

/**
 * Shows an optional row of min, current and max labels above a ValueSliderBar. Local state follows
 * drags, and only the final value goes to onValueChangeFinished.
 */
@Composable
fun renderSlider(
    modifier: Modifier = Modifier,
    values: SliderValues?,
    enabled: Boolean = false,
    showLabels: Boolean = true,
    unit: String? = null,
    decimals: Int = 0,
    labelFormatter: ((Float) -> String?)? = null,
    valueFormatter: ((Float) -> String)? = null,
    onValueChange: ((Float) -> Unit)? = null,
    onValueChangeFinished: (Float) -> Unit
) {
    // Set once from values, or 0 when values is null. Later changes arrive through the
    // LaunchedEffect below.
    val sliderValue = remember { mutableFloatStateOf(values?.value ?: 0f) }

    // Adapts resolveLabel to the shape buildValueLabel expects. It never returns null: it gives
    // the formatter's result, else unit, else "".
    fun unitSuffix(value: Float): String = resolveLabel(labelFormatter, unit, value)

    // Both texts are "" when values is null, because buildValueLabel returns "" for a null value.
    val minText = buildValueLabel(decimals, values?.min, valueFormatter, ::unitSuffix)
    val maxText = buildValueLabel(decimals, values?.max, valueFormatter, ::unitSuffix)
    // The min and max texts are format arguments for the accessibility descriptions on the label
    // Texts.
    val minDescription = stringResource(2131827259, minText)
    val maxDescription = stringResource(2131827258, maxText)

    // Whenever values changes, the local value is reset to the new value, or to 0 for null,
    // replacing any value left from a drag.
    LaunchedEffect(values) {
        sliderValue.floatValue = values?.value ?: 0f
    }

    val noSpacing = 0.dp
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(noSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showLabels) {
            // Merging descendants lets accessibility services treat min, current and max as one
            // node.
            Row(
                modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (values != null) {
                    Text(
                        text = minText,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                        modifier = Modifier.weight(1f).semantics { contentDescription = minDescription }
                    )
                }
                // With no values, both the current text and its unit are null, so ValueLabel
                // receives two nulls.
                val currentText = if (values != null) {
                    if (valueFormatter != null) {
                        valueFormatter(sliderValue.floatValue)
                    } else {
                        formatDecimal(decimals, sliderValue.floatValue)
                    }
                } else {
                    null
                }
                val currentUnit = if (values != null) {
                    resolveLabel(labelFormatter, unit, sliderValue.floatValue)
                } else {
                    null
                }
                ValueLabel(currentText, currentUnit)
                if (values != null) {
                    Text(
                        text = maxText,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                        modifier = Modifier.weight(1f).semantics { contentDescription = maxDescription },
                        textAlign = TextAlign.End
                    )
                }
            }
        }
        // A drag updates the local state before forwarding the value. When the drag finishes, the
        // latest local value is reported, and the bar's value text is rebuilt from it on each
        // recomposition.
        ValueSliderBar(
            modifier = Modifier.padding(noSpacing),
            values = values,
            enabled = enabled,
            onValueChange = { value ->
                sliderValue.floatValue = value
                onValueChange?.invoke(value)
            },
            onValueChangeFinished = { onValueChangeFinished(sliderValue.floatValue) },
            valueText = buildValueLabel(decimals, sliderValue.floatValue, valueFormatter, ::unitSuffix)
        )
    }
}

/**
 * Joins a number and its suffix. With decimals 1, value 21.5f, no formatter and suffix "°", the
 * result is "21.5°". With a formatter, the formatter's output comes first. A null value gives "".
 */
fun buildValueLabel(
    valueDecimals: Int,
    manualValue: Float?,
    valueFormatter: ((Float) -> String)?,
    labelFormatter: (Float) -> String?
): String {
    return if (manualValue != null) {
        if (valueFormatter != null) {
            valueFormatter(manualValue) + labelFormatter(manualValue)
        } else {
            val suffix = labelFormatter(manualValue)
            var valueText = formatDecimal(valueDecimals, manualValue)
            if (suffix != null) {
                valueText += suffix
            }
            valueText
        }
    } else {
        ""
    }
}

/**
 * The formatter's result wins unless it is null, then label, then "". For example, a formatter
 * returning null with label "%" gives "%".
 */
fun resolveLabel(formatter: ((Float) -> String?)?, label: String?, value: Float): String {
    if (formatter != null) {
        val formatted = formatter(value)
        if (formatted != null) {
            return formatted
        }
    }
    return label ?: ""
}

fun formatDecimal(decimals: Int, value: Float): String {
    // abs makes decimals -2 act like 2. String.format uses the default locale, so the decimal
    // separator follows it. With decimals 0, 3.6f gives "4".
    return String.format("%." + abs(decimals) + "f", value)
}

/**
 * True only when the name equals TM13's string form. Null or any other name gives false.
 */
fun isTm13Variant(variantName: String?): Boolean =
    variantName in arrayOf(FilterModel.TM13.toString())

/**
 * TM1, TM5 and TM13 give 3 levels. Every other name, including unknown ones, gives 5.
 */
fun getSpeedLevelCount(variant: String): Int =
    if (variant in arrayOf(FilterModel.TM1.toString(), FilterModel.TM5.toString(), FilterModel.TM13.toString())) {
        3
    } else {
        5
    }

/**
 * Names are compared with TargetMode here, not FilterModel. TM6 is checked first and gives
 * HEATING, TM1 and TM3 give HUMIDIFICATION, and anything else gives AIRPURIFIER.
 */
fun getDeviceType(variant: String): ProductType = when {
    variant in arrayOf(TargetMode.TM6.toString()) -> ProductType.HEATING
    variant in arrayOf(TargetMode.TM1.toString(), TargetMode.TM3.toString()) -> ProductType.HUMIDIFICATION
    else -> ProductType.AIRPURIFIER
}

/**
 * The update screen as DispatchFunction (variant 19) calls it: back, the update's title and lines (marked where they
 * tell of an error) and, where it shows one, its call to action ([onCta], labelled as the state says).
 */
@Composable
fun otaScreen(
    navController: NavController,
    applianceId: String,
    state: updates.ApplianceOtaState,
    viewModel: app.reader.FavoriteEditViewModel,
    onCta: () -> Unit,
) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.TextButton(onClick = { navController.popBackStack() }) { androidx.compose.material3.Text("←") }
        // Nothing is drawn for a null title. The "! " prefix appears only when isError is exactly
        // true, so a null isError counts as false.
        state.title?.let { androidx.compose.material3.Text(if (state.isError == true) "! $it" else it) }
        state.bodyLines.orEmpty().forEach { androidx.compose.material3.Text(it) }
        // The button appears only when showCta is exactly true. A null label shows as empty text.
        if (state.showCta == true) androidx.compose.material3.Button(onClick = onCta) { androidx.compose.material3.Text(state.ctaLabel.orEmpty()) }
    }
}

/**
 * The hood's filter content as DispatchFunction (default variant) calls it: the hood's filter mode, whether it is
 * on and its light, from [viewModel]'s state; its two buttons run [onPrimary] and [onSecondary].
 */
@Composable
fun filterContent(
    session: app.filter4.FilterSession?,
    viewModel: app.filter4.EvlaTorViewModel,
    labels: app.connectivity2.LabelResolver,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // The state is read by a direct call, not collected from a flow in this function.
    val state = viewModel.currentState()
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text(state.filterMode.toString())
        // Power is shown as "I" when on and "O" when off. The light line shows "☀" when the light
        // is on and empty text when it is off.
        androidx.compose.material3.Text(if (state.isPowerOn) "I" else "O")
        androidx.compose.material3.Text(if (state.isLightOn) "☀" else "")
        androidx.compose.material3.Button(onClick = onPrimary) { androidx.compose.material3.Text("›") }
        androidx.compose.material3.TextButton(onClick = onSecondary) { androidx.compose.material3.Text("…") }
    }
}
