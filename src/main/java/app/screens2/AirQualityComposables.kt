/*
 * Draws the detail screen for one air-quality reading of an indoor appliance, with its chart,
 * current and outdoor values, period tabs and colour scale. ValueDetailScreen reads the selected
 * appliance from the view model's config state and picks that appliance's reading list by its
 * subtype. If any of this is missing it navigates home. Otherwise it holds the chosen period and
 * passes it down to ApplianceContent and ChartSection, and a period change reloads the history.
 * ChartSection keeps the shown value, level and time label in remembered state: this follows the
 * newest point until a chart tap selects another point, and it resets when the reading type, the
 * period or the amount of data changes. The remaining composables (rows, calibration state,
 * history card, remote-mode sheet, dehumidifier forwards) and formatTimeLabel support these
 * screens.
 */
@file:JvmName("AirQualityComposables")
package app.screens2

import app.progress.LoadingIndicator
import app.state.AccountSettings
import app.actions2.ActionViewModel
import app.country.select.loadSensorHistory
import cleaning.ApplianceWrapper
import app.analytics.AnalyticsEvent
import android.text.InputType
import android.widget.EditText
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import appbar.StandardTopBarStyle
import app.appliance.model.Appliance
import calendar.Locale
import cards.CardRow
import cards.CardStyle
import cards.CardSurface
import catalog.Personalize
import chartdata.ChartPoint
import chartdata.ScaleBand
import charts.ChartPointMapper
import androidx.compose.foundation.Image
import components.PanelContent
import components.PanelScaffold
import app.ui11.AppText as Text
import components.TimeFormat
import app.analytics.TrackScreenView
import androidx.compose.ui.res.painterResource
import app.ui11.resolveDrawableId
import app.ui11.toArgbInt
import components.withApplianceProperties
import components.withScreen
import app.snackbar.AppSnackbarHost
import feedback.rememberSnackbarState
import formatting.ApplianceInfoHolder
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.asStateFlow
import localization.AppServices
import labels.Labels
import navbar.TopBarState
import navbar.TopNavBarType
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import panels.PanelViewModel
import programs.ProgramConfig
import quality.QualityLevel
import remote.AirflowMode
import remote.FanSpeed
import remote.RemoteAppliance
import remote.RemoteScreen
import remote.SwingMode
import schedules.ProgramStep
import schedules.Recurrence
import wellbeing.ApplianceValueItem
import wellbeing.SensorSample as DateTimeValue
import wellbeing.DeviceStatusSource
import wellbeing.Period
import sensors.SensorState
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingDehumidifier
import sheets.SheetUiState
import sheetstyle.SheetHeight
import snackbar.SnackbarState
import tabs.CleaningTypeTab
import tabs.TabGroup
import app.api.TextKey
import app.api.textKey
import theme.AppTheme
import topbar.StandardTopBarLayout
import topbar.TopBar
import app.capabilities2.WellbeingAc
import widgets.ColorUtils
import widgets.ItemSelector
import widgets.syncRemoteState

// ==================== DETAIL SCREEN ====================

@Composable
fun ValueDetailScreen(
    navController: NavController,
    valueType: SensorType,
    selectedIndoorLabel: String?,
    onOpenSensorValueClick: (Appliance) -> Unit
) {
    // The view model and labels come from Koin, so every composable here that injects them shares
    // the same instances Koin hands out.
    val vm = koinInject<ActionViewModel>()
    val labels = koinInject<Labels>()
    // The first history load and the first time label use the 15-minute period. The tabs further
    // down show it under "Hour".
    val initialPeriod = Period.Minute15
    // Collecting the config flow as state recomposes the screen whenever the dispatcher publishes
    // a new config.
    val state by vm.dispatcher.config.asStateFlow().collectAsState()
    val accountSettings = state.accountSettings
    // The appliance is looked up by its indoor label in the location state's map. The result may
    // be null or any Appliance subtype.
    val selectedAppliance = state.applianceLocationState.core[selectedIndoorLabel]
    // Each supported subtype exposes its readings under its own property. Any other subtype yields
    // null, which sends the user home below.
    val valuesWithEnabledState = when (selectedAppliance) {
        is ApplianceValueItem -> selectedAppliance.sensors
        is wellbeing.WellbeingPurifier -> selectedAppliance.sensorValues
        is WellbeingDehumidifier -> selectedAppliance.sensors
        is WellbeingAc -> selectedAppliance.sensorValues
        else -> null
    }
    // Three things must hold before drawing: an appliance was found, it can report sensor
    // presence, and it has a reading list. The checks also smart-cast the appliance and the list
    // for the rest of the function.
    if (selectedAppliance == null || selectedAppliance !is DeviceStatusSource || valuesWithEnabledState == null) {
        // LaunchedEffect(Unit) navigates only once while this branch stays in composition. The
        // early return means nothing of the screen is drawn.
        LaunchedEffect(Unit) { navController.navigate("home") }
        return
    }

    // Holds whatever createApplianceWrapper returns. onAction sets it each time ObserveEvents sees
    // an event.
    val applianceWrapper = remember { mutableStateOf<ApplianceWrapper?>(null) }
    val context = LocalContext.current
    val snackbarState = rememberSnackbarState()
    // True while loadSensorHistory is fetching. It is passed down as `enabled`, and ChartSection
    // shows its spinner instead of the chart while it is true.
    val isLoading = remember { mutableStateOf(false) }
    // Keyed on context and view model, so ObserveEvents receives the same lambda across
    // recompositions unless one of them changes.
    val onAction: () -> Unit = remember(context, vm) {
        { applianceWrapper.value = vm.createApplianceWrapper(context) }
    }
    val appServices = GlobalContext.get().get<AppServices>()

    AnalyticsEvent("screen_view").withScreen("NerdView.")
    // The model name is attached to the screen-view event. It falls back to an empty string when
    // the appliance has no info.
    val screenViewEvent = AnalyticsEvent(
        "screen_view",
        mapOf("APPLIANCE_MODEL" to (selectedAppliance.info()?.name ?: "")),
    )
    screenViewEvent.withScreen("NerdView.[applianceCode]")
    screenViewEvent.withApplianceProperties(selectedAppliance)
    // Only this tagged event is handed to TrackScreenView.
    TrackScreenView(screenViewEvent)

    // An active appliance always gets the dimension header. An online one gets it only when its
    // catalog entry is empty; inside that branch isOnline is already true, so a non-empty entry
    // gives "Temperature".
    val headerKey = when {
        selectedAppliance.type().isActive() -> textKey("AirDimension_Page_Header")
        selectedAppliance.type().isOnline() -> {
            val catalogEntry = Personalize.lookup(selectedAppliance.type().label())

            when {
                catalogEntry.isEmpty() -> textKey("AirDimension_Page_Header")
                selectedAppliance.type().isOnline() -> textKey("Temperature")
                selectedAppliance.type().hasErrors() -> textKey("AirDimension_Page_Header")
                else -> null
            }
        }

        else -> {
            // Reached when the appliance is neither active nor online by the first checks. An
            // appliance with errors gets the dimension header; otherwise the key is null.
            when {
                selectedAppliance.type().isOnline() -> textKey("Temperature")
                selectedAppliance.type().hasErrors() -> textKey("AirDimension_Page_Header")
                else -> null
            }
        }
    }
    // headerKey can be null here, and it is passed to labels.resolve as it is.
    val headerText = labels.resolve(headerKey)

    // Back pops the navigation stack. The snackbar host shows the snackbar state remembered above.
    // The content lambda owns the period state, so changing the period recomposes only the
    // content.
    TopBar(
        topNavBarType = TopNavBarType.INLINE,
        headerText = headerText,
        topNavBarState = TopBarState(
            onBack = navController::popBackStack,
            contentDescription = "TopNavBar back button",
        ),
        snackbarHost = { AppSnackbarHost(snackbarState) },
        style = StandardTopBarStyle,
        layout = StandardTopBarLayout,
        content = { contentPadding ->
            var period by remember { mutableStateOf(initialPeriod) }
            val sensorValue = valuesWithEnabledState.firstOrNull { it.type == valueType }
            // The reading's history for the period loads when the screen opens and when the period changes.
            LaunchedEffect(period) { loadSensorHistory(vm, selectedAppliance.id, sensorValue, period, isLoading) }
            ObserveEvents(vm, onAction)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
            ) {
                // `enabled` carries the loading flag. onAction replaces the period, which restarts
                // the history load keyed on it.
                ApplianceContent(
                    selectedAppliance = selectedAppliance,
                    valuesWithEnabledState = valuesWithEnabledState,
                    sensorValue = sensorValue,
                    weekData = true,
                    valueType = valueType,
                    period = period,
                    nowSelected = true,
                    enabled = isLoading.value,
                    onAction = { period = it },
                )
                // Sits under the chart card. It draws nothing when the reading is missing or has
                // no ranges.
                ScaleSection(sensorValue)
            }
        },
    )
}

//endregion

//region ================ Core Screen Content ================

@Composable
fun InfoRow(
    modifier: Modifier,
    title: String,
    value: String,
    indicatorColor: Color,
    showDivider: Boolean,
) {
    // The caller's modifier is applied to both the outer column and the inner row.
    Column(modifier = modifier) {
        // Fixed 56dp rows keep each scale entry the same height, whatever the title length.
        Row(
            modifier = modifier
                .height(56.dp)
                .fillMaxWidth()
                .padding(start = AppTheme.spacing.mediumLarge),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the title take all width left over by the value and the colour bar,
            // wrapping to at most two lines.
            Text(
                modifier = Modifier
                    .padding(end = AppTheme.spacing.mediumLarge)
                    .weight(1f),
                text = title,
                maxLines = 2,
            )

            // The value text keeps its natural width, so long titles wrap instead of pushing the
            // value out.
            Text(
                modifier = Modifier.padding(end = AppTheme.spacing.mediumLarge),
                text = value,
                style = AppTheme.typography.body,
                color = AppTheme.colors.main,
            )

            // Colored bar marking the range
            Box(
                modifier = Modifier
                    .width(AppTheme.spacing.extraSmall)
                    .fillMaxHeight()
                    .background(indicatorColor, RectangleShape)
            )
        }

        // The divider is drawn only under rows that ask for one, so the card's last row has no
        // line under it.
        if (showDivider) {
            RowDivider(modifier = Modifier.padding(horizontal = AppTheme.spacing.mediumLarge))
        }
    }
}

/**
 * Lists each quality range of a reading with its label, text and colour, under a header naming the
 * scale and its unit.
 */
@Composable
fun ScaleSection(scale: SensorValue?) {
    // Returns before any layout when there is no reading or no ranges, so no empty header is
    // drawn.
    if (scale == null || scale.ranges.isEmpty()) return
    val labels = koinInject<Labels>()
    Column(
        modifier = Modifier
            .padding(top = AppTheme.spacing.mediumLarge)
            .padding(horizontal = AppTheme.spacing.mediumLarge),
    ) {
        val type = scale.type
        // Humidity uses its own title key. Temperature, PM2.5 and TVOC show the type's scale title
        // alone. Every other type wraps that title in the with-unit format.
        val title = when (type) {
            SensorType.HUMIDITY ->
                labels.resolve(textKey("HumidityScale_Title"))

            SensorType.TEMPERATURE,
            SensorType.PM2_5,
            SensorType.TVOC,
            -> labels.resolve(type.scaleTitleKey())

            else ->
                labels.format(textKey("AirDimension_Scale_withUnit"), labels.resolve(type.scaleTitleKey()))
        }
        // The reading's unit is shown as the header's subtitle.
        val uom = labels.resolve(scale.unitKey())

        SectionHeader(
            title = title,
            subtitle = uom,
        )

        CardRow(
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            style = CardStyle(CardSurface.Default),
        ) {
            // With four ranges, indexes 0 to 2 get a divider and index 3 does not, because
            // lastIndex is 3.
            scale.ranges.forEachIndexed { index, range ->
                InfoRow(
                    modifier = Modifier,
                    title = labels.resolve(range.labelKey),
                    value = range.text,
                    indicatorColor = qualityColor(range.level),
                    showDivider = index < scale.ranges.lastIndex,
                )
            }
        }
    }
}

/**
 * Calls onAction for every value the dispatcher's settings flow emits, ignoring the value itself.
 */
@Composable
fun ObserveEvents(vm: ActionViewModel, onAction: () -> Unit) {
    val eventsFlow = vm.dispatcher.settings
    val owner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner restarts the collection.
    LaunchedEffect(owner) {
        // Collection runs only while the owner is at least RESUMED. It is cancelled when the owner
        // leaves that state and restarts on the next resume, so events emitted meanwhile are not
        // seen by this collector.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            eventsFlow.collect { onAction() }
        }
    }
}

/**
 * Shows the empty state drawn while a reading is still in its loading phase, centered inside the
 * card ApplianceContent sizes.
 */
@Composable
fun CalibrationState(sensor: SensorValue) {
    val labels = koinInject<Labels>()
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only TVOC has an icon, header and body. For any other type all three are null and
            // the centered column stays empty.
            val image = when (sensor.type) {
                SensorType.TVOC ->
                    "tvoc_icon"

                else -> null
            }
            val header = when (sensor.type) {
                SensorType.TVOC ->
                    textKey("calibrating_TVOC_emptyState_Header")

                else -> null
            }
            val body = when (sensor.type) {
                SensorType.TVOC ->
                    textKey("Calibrating_TVOC_Body_New")

                else -> null
            }

            // The icon name is turned into a drawable id and tinted with the theme's related
            // colour.
            image?.let {
                Image(
                    painter = painterResource(id = image.resolveDrawableId()),
                    contentDescription = "",
                    modifier = Modifier.size(AppTheme.spacing.iconSize),
                    colorFilter = ColorFilter.tint(AppTheme.colors.related),
                )
            }

            // The header and body keys are resolved through the injected labels only when present.
            header?.let {
                Text(
                    modifier = Modifier.padding(top = AppTheme.spacing.mediumLarge),
                    text = labels.resolve(it),
                    style = AppTheme.typography.title,
                )
            }

            body?.let {
                Text(
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.medium)
                        .padding(horizontal = AppTheme.spacing.large),
                    text = labels.resolve(it),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.main,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Draws the reading type's label, a "|" separator and the given text in one title-style row.
 * ChartSection passes its time label as that text.
 */
@Composable
fun IndoorLabelRow(
    valueType: SensorType,
    selectedIndoorLabel: String,
) {
    val labels = koinInject<Labels>()

    // spacedBy puts the same gap on both sides of the separator.
    Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
        val vals = listOf(
            labels.resolve(valueType.textKey()),
            "|",
            selectedIndoorLabel
        )

        vals.forEach {
            Text(
                text = it,
                style = AppTheme.typography.title,
            )
        }
    }
}

//endregion

//region ================ Helpers ================

@Composable
fun LoadingIndicator(modifier: Modifier) {
    // The caller's modifier sizes the box; the spinner stays icon-sized in its center.
    Box(modifier = modifier) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(AppTheme.spacing.iconSize)
                .align(Alignment.Center),
            color = AppTheme.colors.progress,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Shows a big number with its unit caption. The number becomes "-" when it is negative, as with
 * the -1 used for "no point", or when enabled is false.
 */
@Composable
fun IndexValueRow(index: Int, unit: TextKey, enabled: Boolean) {
    val labels = koinInject<Labels>()

    Row {
        // For example, 42 with enabled true prints "42", while 42 with enabled false prints "-".
        Text(
            text = if (index < 0 || !enabled) {
                "-"
            } else {
                index.toString()
            },
            style = AppTheme.typography.display,
        )

        Text(
            modifier = Modifier.padding(start = AppTheme.spacing.extraSmall, top = 6.dp),
            text = labels.resolve(unit),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.main,
        )
    }
}

/**
 * Like IndexValueRow but without the enabled flag. The value must not be null, because !! throws
 * on null; ChartSection always passes an Int.
 */
@Composable
fun IntegerValueRow(value: Int?, unit: TextKey) {
    val labels = koinInject<Labels>()

    Row {
        // A negative value, such as the -1 for a missing outdoor point, prints "-".
        Text(
            text = if (value!! < 0) {
                "-"
            } else {
                value.toString()
            },
            style = AppTheme.typography.display,
        )

        Text(
            modifier = Modifier.padding(start = AppTheme.spacing.extraSmall, top = 6.dp),
            text = labels.resolve(unit),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.main,
        )
    }
}

/**
 * Collects the panel view model's UI state and hands both the state and the view model to the
 * scaffold, which draws the state's content.
 */
@Composable
fun DataPanel(viewModel: PanelViewModel) {
    val state by viewModel.uiState.collectAsState()
    val panelContent = state.content
    PanelScaffold(
        state,
        viewModel,
        content = {
            PanelContent(panelContent)
        },
    )
}

//endregion

//region ================ Appliance History ================

@Composable
fun ApplianceContent(
    selectedAppliance: Appliance,
    valuesWithEnabledState: List<SensorValue>,
    sensorValue: SensorValue?,
    weekData: Boolean,
    valueType: SensorType,
    period: Period,
    nowSelected: Boolean,
    enabled: Boolean,
    onAction: (Period) -> Unit,
) {
    // Draws nothing when the screen's reading type has no reading.
    if (sensorValue == null) return
    val modifier = Modifier
        .padding(top = AppTheme.spacing.mediumLarge)
        .padding(horizontal = AppTheme.spacing.mediumLarge)
    // The reading's own loading flag selects a muted, fixed 200dp card with the calibration
    // message. This is separate from `enabled`, which marks history loading inside the chart.
    if (sensorValue.loading) {
        CardRow(
            modifier = modifier.height(200.dp),
            style = CardStyle(CardSurface.Muted),
        ) {
            CalibrationState(sensor = sensorValue)
        }
    } else {
        // Otherwise the default card holds the whole chart section.
        CardRow(
            modifier = modifier,
            style = CardStyle(CardSurface.Default),
        ) {
            ChartSection(
                selectedAppliance = selectedAppliance,
                valuesWithEnabledState = valuesWithEnabledState,
                sensorValue = sensorValue,
                weekData = weekData,
                valueType = valueType,
                period = period,
                nowSelected = nowSelected,
                enabled = enabled,
                onAction = onAction,
            )
        }
    }
}

/**
 * Holds the chart, the current and outdoor values and the period tabs for one reading. The values
 * shown are remembered state that a chart tap overrides and a clear callback restores.
 */
@Composable
fun ChartSection(
    selectedAppliance: Appliance,
    valuesWithEnabledState: List<SensorValue>,
    sensorValue: SensorValue,
    weekData: Boolean,
    valueType: SensorType,
    period: Period,
    nowSelected: Boolean,
    enabled: Boolean,
    onAction: (Period) -> Unit,
) {
    val labels = koinInject<Labels>()
    val formatter = koinInject<ApplianceInfoHolder>()
    // Outdoor points for the current period; null when none exist for it.
    val outdoorPoints = sensorValue.outdoorValues[period]
    val history = sensorValue.values
    val sensorState = sensorValue.state
    // ApplianceValueItem readings are remapped for the appliance's market, type and extended-range
    // setting. Other appliances use the raw history for the period.
    val points = if (selectedAppliance is ApplianceValueItem) {
        ChartPointMapper.mapPoints(
            applianceMarket = selectedAppliance.market(),
            applianceType = selectedAppliance.type(),
            isExtendedRange = selectedAppliance.sensorSettings()?.isExtendedRange == true,
            sensorValue = sensorValue,
            period = period,
        )
    } else {
        history[period]
    }
    // The newest point's value, rounded. For example, 21.6 becomes 22, and no points give -1.
    val currentValue = (points?.lastOrNull()?.value ?: -1f).roundToInt()
    val currentLevel = points?.lastOrNull()?.level ?: QualityLevel.None
    val outdoorValue = (outdoorPoints?.lastOrNull()?.value ?: -1f).roundToInt()

    // -1 means no point is selected on the chart.
    val selectedIndex = remember { mutableStateOf(-1) }
    // Remembered without keys, so the label is built once here and then only changed by the reset
    // blocks and the chart callbacks below.
    val timeLabel = remember {
        mutableStateOf(formatTimeLabel(formatter, period, points?.lastOrNull(), true))
    }
    // Keyed on currentValue, so a new newest value recreates this state and replaces any value a
    // tap had shown. For example, a tapped 18 becomes 22 once the newest point reads 22.
    val displayedValue = remember(currentValue) { mutableIntStateOf(currentValue) }
    val displayedLevel = remember { mutableStateOf(currentLevel) }
    val displayedOutdoorValue = remember { mutableStateOf(outdoorValue) }
    // The indoor dot and number show only while this is true. It starts from whether the sensor
    // state is Normal.
    val isNormal = remember { mutableStateOf(sensorState == SensorState.Normal) }
    // The last seen point count, used to detect new or dropped data.
    val pointCount = remember { mutableStateOf(points?.size) }

    // Take over the newest values whenever the amount of data changes
    if (pointCount.value != points?.size) {
        // The stored size makes this run once per change. For example, going from 24 to 25 points
        // copies the newest value and level a single time.
        displayedValue.intValue = currentValue
        displayedLevel.value = currentLevel
        pointCount.value = points?.size
    }
    // The outdoor value follows its own point count in the same way.
    val outdoorPointCount = remember { mutableStateOf(outdoorPoints?.size) }
    if (outdoorPointCount.value != outdoorPoints?.size) {
        displayedOutdoorValue.value = outdoorValue
        outdoorPointCount.value = outdoorPoints?.size
    }
    // Switching the reading type clears the selection and restores label, value, level and normal
    // flag from the new reading's latest point.
    val shownType = remember { mutableStateOf(valueType) }
    if (valueType != shownType.value) {
        selectedIndex.value = -1
        timeLabel.value = formatTimeLabel(formatter, period, points?.lastOrNull(), true)
        displayedValue.intValue = currentValue
        displayedLevel.value = currentLevel
        isNormal.value = sensorState == SensorState.Normal
        shownType.value = valueType
    }
    val shownPeriod = remember { mutableStateOf(period) }
    // A period change, or an empty label left when there was no point to format, clears the
    // selection and rebuilds the label. An empty label is retried on each composition until a
    // point exists.
    if (period != shownPeriod.value || timeLabel.value == "") {
        selectedIndex.value = -1
        timeLabel.value = formatTimeLabel(formatter, period, points?.lastOrNull(), true)
        shownPeriod.value = period
    }

    Column(modifier = Modifier.padding(AppTheme.spacing.mediumLarge)) {
        // The time label takes the indoor-label slot, so it reads "type | Now" or the selected
        // point's time.
        IndoorLabelRow(valueType, timeLabel.value)
        Row(
            modifier = Modifier.padding(top = AppTheme.spacing.mediumLarge),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.large),
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = labels.resolve(textKey("Indoor_Title")),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.main,
                    )
                    // The quality dot shows only for the live "now" view with a normal reading,
                    // coloured by the shown level.
                    AnimatedVisibility(
                        visible = nowSelected && isNormal.value,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(start = AppTheme.spacing.extraSmall)
                                .size(AppTheme.spacing.extraSmall)
                                .background(qualityColor(displayedLevel.value), CircleShape)
                        )
                    }
                }
                // The indoor number shows "-" whenever isNormal is false or the shown value is -1.
                IndexValueRow(displayedValue.intValue, sensorValue.unitKey(), isNormal.value)
            }
            // The outdoor value appears only when the appliance reports a sensor of this type and
            // weekData is set.
            AnimatedVisibility(
                visible = (selectedAppliance as? DeviceStatusSource)?.hasSensor(valueType) == true && weekData,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The shown outdoor value is -1 when there is no outdoor point, which prints "-".
                IntegerValueRow(displayedOutdoorValue.value, sensorValue.unitKey())
            }
        }

        // While history loads, a spinner takes the chart's 250dp height, so the layout keeps its
        // size.
        if (enabled) {
            LoadingIndicator(
                Modifier
                    .padding(vertical = AppTheme.spacing.mediumLarge)
                    .fillMaxWidth()
                    .height(250.dp)
            )
        } else {
            Column(
                modifier = Modifier
                    .padding(vertical = AppTheme.spacing.mediumLarge)
                    .fillMaxWidth()
                    .height(250.dp),
            ) {
                // Each point becomes a chart point coloured by its quality level. Null point lists
                // become empty charts.
                val chartPoints = points?.map {
                    ChartPoint(it.label, it.value, qualityColor(it.level))
                } ?: emptyList()
                val outdoorChartPoints = outdoorPoints?.map {
                    ChartPoint(it.label, it.value, qualityColor(it.level))
                } ?: emptyList()

                // first throws when no reading of this type is in the list. The screen takes
                // sensorValue from the same list, so one exists there.
                val matchingValue = valuesWithEnabledState.first { it.type == sensorValue.type }
                val periodValues = matchingValue.values[period]
                // The axis top starts at the reference value, or 0 without one, and rises to the
                // period's highest raw value when that is larger.
                var maxValue = matchingValue.referenceValue ?: 0f
                if (!periodValues.isNullOrEmpty() && periodValues.maxOf { it.value } > maxValue) {
                    maxValue = periodValues.maxOf { it.value }
                }
                val outdoorPeriodValues = matchingValue.outdoorValues[period]
                // Outdoor values raise the axis only for PM2.5; for other types they count as 0.
                val outdoorMax = if (!outdoorPeriodValues.isNullOrEmpty() && matchingValue.type == SensorType.PM2_5) {
                    outdoorPeriodValues.maxOf { it.value }
                } else {
                    0f
                }
                // Round the axis maximum up to the next fixed step
                val axisMax = when (max(maxValue, outdoorMax).roundToInt()) {
                    in 0..5 -> 5f
                    in 6..10 -> 10f
                    in 11..20 -> 20f
                    in 21..30 -> 30f
                    in 31..50 -> 50f
                    in 51..100 -> 100f
                    in 101..150 -> 150f
                    in 151..200 -> 200f
                    in 201..250 -> 250f
                    in 251..500 -> 500f
                    in 501..1000 -> 1000f
                    in 1001..5000 -> 5000f
                    else -> 10000f
                }
                // For example, highs of 37.4 indoor and 12 outdoor round to 37, which falls in
                // 31..50, so the axis max is 50. A rounded maximum above 5000 or below 0 gives
                // 10000.
                val selected = selectedIndex.value
                // The chart hides its value when the sensor state is not Normal or the shown value
                // is negative.
                val hideValue = sensorState != SensorState.Normal || displayedValue.intValue < 0
                // Day shows 6 axis labels, Month shows 12, and the other periods show 5.
                val labelCount = when (period) {
                    Period.Day -> 6
                    Period.Month -> 12
                    else -> 5
                }
                // Each quality range becomes a background band with its bounds and an ARGB colour.
                val bands = sensorValue.ranges.map { range ->
                    ScaleBand(
                        range.labelKey,
                        range.text,
                        range.min,
                        range.max,
                        qualityColor(range.level).toArgbInt(),
                    )
                }

                // Outdoor points are passed before indoor ones. The first lambda handles a tap on
                // an index and the second handles clearing the selection.
                LineChart(
                    Modifier.fillMaxSize(),
                    outdoorChartPoints,
                    chartPoints,
                    axisMax,
                    labelCount,
                    selected,
                    hideValue,
                    bands,
                    { index: Int ->
                        selectedIndex.value = index
                        // The index is looked up in the indoor points; an index beyond them gives
                        // null.
                        val point = points?.getOrNull(index)
                        timeLabel.value = formatTimeLabel(formatter, period, point, false)
                        displayedValue.intValue = (point?.value ?: -1f).roundToInt()
                        displayedLevel.value = point?.level ?: QualityLevel.None
                        // A tap on a missing point shows "-": the value is -1, the level is None
                        // and isNormal is false.
                        isNormal.value = point != null
                        displayedOutdoorValue.value = (outdoorPoints?.getOrNull(index)?.value ?: -1f).roundToInt()
                    },
                    {
                        // Restores the latest values exactly as on first composition.
                        selectedIndex.value = -1
                        timeLabel.value = formatTimeLabel(formatter, period, points?.lastOrNull(), true)
                        displayedValue.intValue = currentValue
                        displayedLevel.value = currentLevel
                        isNormal.value = sensorState == SensorState.Normal
                        displayedOutdoorValue.value = (outdoorPoints?.lastOrNull()?.value ?: -1f).roundToInt()
                        // Updates the stored type and period so the reset blocks above don't fire
                        // again on the next composition.
                        shownType.value = valueType
                        shownPeriod.value = period
                    },
                )
            }
        }

        // Maps the period to a tab type. Minute15 has no tab of its own and shows as "Hour".
        val unit = when (period) {
            Period.Day -> "Day"
            Period.Month -> "Month"
            else -> "Hour"
        }
        // Tab types must equal Period names, since the selection goes through Period.valueOf.
        // Picking "Hour" while on Minute15 switches to Period.Hour.
        ItemSelector(
            items = TabGroup(
                listOf(
                    CleaningTypeTab(
                        type = "Hour",
                        displayText = labels.text(textKey("AirDimension_Hours"))
                    ),
                    CleaningTypeTab(
                        type = "Day",
                        displayText = labels.text(textKey("AirDimension_Days"))
                    ),
                    CleaningTypeTab(
                        type = "Month",
                        displayText = labels.text(textKey("AirDimension_Months"))
                    ),
                )
            ),
            selectedType = unit,
            onSelect = { type: String -> onAction(Period.valueOf(type)) },
        )
    }
}

//endregion

//region ================ History ================

@Composable
fun HistoryContent(
    isAvailable: Boolean,
    accountSettings: AccountSettings,
    snackbarState: SnackbarState,
    onDismiss: () -> Unit,
    onOpen: (Any) -> Unit,
    onResult: (Any) -> Unit,
) {
    // Draws the account-settings history card and wires the view model's settings events to the
    // given callbacks.
    val vm = koinInject<ActionViewModel>()
    val labels = koinInject<Labels>()
    // Activity results from this launcher go straight to the view model.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> vm.onActivityResult(result) }

    LaunchedOnceEffect {
        // The view model gets the callbacks, the launcher, the snackbar state and the labels to
        // handle its settings events.
        vm.handleSettingsEvents(onOpen, onResult, launcher, snackbarState, labels, onDismiss)
    }

    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = AppTheme.spacing.mediumLarge)
        .padding(horizontal = AppTheme.spacing.mediumLarge)
    // When available, the card shows the settings summary. Otherwise a muted card shows the hint
    // the view model picks for those settings.
    if (isAvailable) {
        CardRow(
            modifier = modifier,
            style = CardStyle(CardSurface.Default),
        ) {
            Text(text = labels.resolve(accountSettings.summaryKey()))
        }
    } else {
        CardRow(
            modifier = modifier,
            style = CardStyle(CardSurface.Muted),
        ) {
            Text(text = labels.resolve(vm.settingsHintKey(accountSettings)))
        }
    }
}

//endregion

//region ================ Remote Control Sheet ================

@Composable
fun RemoteModeSheet(
    programId: Int?,
    stepId: Int?,
    sheetState: SheetUiState?,
    setCurrentSheetType: (Any?) -> Unit,
) {
    // The program is found only when the sheet content is a ProgramConfig; otherwise it is null.
    val program = (sheetState?.content as? ProgramConfig)?.programs?.firstOrNull { it.id == programId }
    // Falls back to an empty step when none matches
    val step = program?.steps?.firstOrNull { it.id == stepId }
        ?: ProgramStep(
            0,
            "",
            SwingMode.NotSet,
            FanSpeed.NotSet,
            Recurrence.Once,
            RemoteScreen.NotSet,
            AirflowMode.NotSet,
            false,
        )
    // Draws nothing unless the sheet holds a remote appliance. The remote state is synced before
    // the sheet is built.
    val appliance = sheetState?.appliance as? RemoteAppliance ?: return
    syncRemoteState(appliance, sheetState)

    val vm = koinViewModel<ActionViewModel>()

    // The chip list marks the step's current mode. Cancel closes the sheet by clearing its type,
    // and a selection goes to the view model with the step, which may be the fallback step with id
    // 0.
    ApplianceChipListScaffold(
        title = textKey("Remote_Mode_Title"),
        options = RemoteScreen.options(true, true),
        selected = step.mode,
        icons = null,
        height = SheetHeight.FULL,
        onCancel = { setCurrentSheetType(null) },
        onSelect = { mode -> vm.selectRemoteMode(programId, sheetState, step, mode) },
    )
}

//endregion

//region ================ Utility Functions ================

fun formatTimeLabel(
    labels: ApplianceInfoHolder,
    timeFilter: Period,
    date: DateTimeValue?,
    nowSelected: Boolean,
): String {
    // No point gives an empty label, which ChartSection treats as a sign to rebuild the label
    // later.
    if (date == null) return ""
    val time = date.time
    // The live view names the period relatively: Minute15 and Hour say "Now", Day says "Today",
    // Month gives the point's month name.
    val label = if (nowSelected) {
        when (timeFilter) {
            Period.Minute15,
            Period.Hour,
            -> labels.resolve(textKey("AirDimension_Now"))
            Period.Day -> labels.resolve(textKey("AirDimension_Today"))
            Period.Month -> labels.resolve(Locale.monthName(ColorUtils.monthNumber(time.month())))
        }
    } else {
        when (timeFilter) {
            // A selected point gets "Today, " plus the time when it is today. Any other day gets
            // the yesterday label.
            Period.Minute15 -> {
                val prefix = if (TimeFormat.isToday(time))
                    labels.resolve(textKey("AirDimension_Today"))
                else
                    labels.resolve(textKey("History_Yesterday_Label"))

                // Returns at once, so the ifBlank fallback below does not apply to this branch.
                return "$prefix, ${TimeFormat.time(time)}"
            }
            Period.Hour -> {
                val prefix = if (TimeFormat.isToday(time))
                    labels.resolve(textKey("AirDimension_Today"))
                else
                    labels.resolve(textKey("History_Yesterday_Label"))
                // Same as Minute15, but with a space instead of a comma after the prefix.
                return "$prefix ${TimeFormat.time(time)}"
            }
            // Day points show the month name and day number.
            Period.Day -> labels.dates.formatter.format("MMMM d", null, time)
            Period.Month -> labels.resolve(Locale.monthName(ColorUtils.monthNumber(time.month())))
        }
    }
    // A blank resolved label falls back to the time's own string form.
    return label.ifBlank { time.toString() }
}

/**
 * Any input type other than TYPE_NULL counts as editable.
 */
fun isEditable(text: EditText) = text.inputType != InputType.TYPE_NULL

//endregion

//region ================ Dehumidifier Sections ================

/**
 * The dehumidifier's items section: a row under [title] that hands [option] to [onSelect] when
 * tapped (app.country.select.ItemsBridge calls it again on recomposition).
 */
@Composable
fun ItemsSection(
    navController: NavController,
    option: app.model.DehumidifierOption?,
    title: String,
    onSelect: (app.model.DehumidifierOption?) -> Unit,
) = OptionItemsRow(option, title, onSelect)

/**
 * One reading row under the name app.country.select.ReadingsBridge calls on this class: the
 * package's [SensorRow] (SensorRows.kt), which Kotlin already names SensorRow, hence the JVM name.
 */
@Composable
@JvmName("SensorRow")
fun ReadingRow(
    modifier: Modifier,
    title: String,
    value: String,
    color: Long,
    showDivider: Boolean,
) = SensorRow(modifier, title, value, color, showDivider)

/** The dehumidifier's readings, one [SensorRow] each (app.country.select.ReadingsBridge's section). */
@Composable
fun ReadingsSection(dehumidifier: WellbeingDehumidifier) = ReadingRows(dehumidifier)

/**
 * The readings of [appliance] as app.country.select.ContentBridge (kind 0) draws them: the rows of
 * [dehumidifier]'s readings. No file says what the other values it is handed change in them.
 */
@Composable
fun ApplianceReadingsContent(
    appliance: Appliance,
    sensors: List<SensorValue>,
    dehumidifier: WellbeingDehumidifier,
    enabled: Boolean,
    option: app.model.DehumidifierOption?,
    mode: wellbeing.AirMode?,
    highlighted: Boolean,
    expanded: Boolean,
    onChange: (Any?) -> Unit,
) = ReadingRows(dehumidifier)

/**
 * The air quality section with no readings given (app.country.select.ComposeRenderBridge kind 0):
 * the section's progress indicator inside [modifier].
 */
@Composable
fun AirQualitySection(modifier: Modifier) = LoadingIndicator(modifier)

//endregion

/**
 * The history as ComposeCallBridge (kind 0) calls it: a progress mark while [state] loads, then its open button
 * (hands the state to [onOpen]) and its share button (hands it to [onResult]), both while [isAvailable], and a
 * close control ([onDismiss]).
 */
@Composable
fun HistoryContent(
    isAvailable: Boolean,
    state: care.history.HistoryUiState,
    snackbar: app.snackbar.SnackbarController?,
    onDismiss: () -> Unit,
    onOpen: (Any?) -> Unit,
    onResult: (Any?) -> Unit,
) {
    // Overload told apart from the settings HistoryContent by its parameter types. It uses plain
    // material3 widgets.
    androidx.compose.foundation.layout.Column {
        // The close control is always enabled.
        androidx.compose.material3.TextButton(onClick = onDismiss) { androidx.compose.material3.Text("×") }
        // The spinner is shown only while the state is loading.
        if (state.isLoading) androidx.compose.material3.CircularProgressIndicator()
        // Open passes the whole state. It is enabled only while available and not loading.
        androidx.compose.material3.Button(onClick = { onOpen(state) }, enabled = isAvailable && !state.isLoading) { androidx.compose.material3.Text("›") }
        // Share follows the same enabling rule and hands the state to onResult.
        androidx.compose.material3.TextButton(onClick = { onResult(state) }, enabled = isAvailable && !state.isLoading) { androidx.compose.material3.Text("⇪") }
    }
}
