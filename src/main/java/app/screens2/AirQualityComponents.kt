/*
 * Draws the air quality sensor cards and the consent screens in Compose, and adds a few flow
 * helpers. VisibleItemList drops hidden sensors and hands the rest to TabbedList, which picks
 * indoor or outdoor values and lays them out as MeasurementRow cells built from ValueLabel and
 * ValueText. ConsentRoute and ConsentScreen wrap HeaderSection, which renders the consent details'
 * legal items through ListItem and reports toggles back to the caller. The remaining functions
 * adapt flows for page state: filtering keyed store updates, dropping nulls, and wrapping values
 * and errors as Success and Failure.
 */
@file:JvmName("AirQualityComponents")
package app.screens2

import accessibility.SensorDescriber
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.airpurifier.ui.Zone
import app.api.Keys
import app.api.TextKey
import app.legal.Checkbox
import app.legal.LegalInformationItem
import app.legal.PlainText
import app.legal.Required
import app.legal.Switch
import app.ui5.CustomInsets
import app.ui5.DefaultInsets
import app.button.ButtonSize
import app.button.ButtonVariant
import cache.CacheEntry
import card.CardBackground
import cards.CardStyle
import cards.AppCard as LuxCard
import app.screens2.TopBarBackground
import consent.ConsentDetails
import consentflow.ConsentViewModel
import gradients.TopBarGradients
import header.TopBarHeader
import indicator.IndicatorStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.flow12.Failure
import app.flow12.FlowMapper
import app.flow12.PelrovoError
import app.flow12.Success
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import lux.LuxButton
import lux.LuxCheckbox
import app.ui11.AppText as LuxText
import lux.ScreenWithTopNavBar
import lux.StatefulScreen
import lux.ZoneTabs
import app.ui11.iconResource
import lux.luxClickable
import org.koin.compose.koinInject
import outdoor.OutdoorAirState
import outdoor.OutdoorAirViewModel
import app.onboarding.ScreenState
import store.KeyedStore
import theme.AppTheme as LuxTheme
import topbar.TopBarConfig
import app.core.Translator
import app.connectivity2.localized
import localization.translate
import app.types.CachedType
import wellbeing.LineStyle
import wellbeing.SensorType
import wellbeing.SensorValue
import zone.ZoneStyle
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets

/**
 * Renders one legal information item according to the type of its left accessory, and reports
 * checkbox changes through onToggle with the item and its requested new state.
 */
@Composable
fun ListItem(
    item: LegalInformationItem,
    onToggle: (LegalInformationItem, Boolean) -> Unit
) {

    val toggle = item.leftAccessory

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {

        when (toggle) {

            is Checkbox -> {

                val isChecked = toggle.isChecked()
                // A required checkbox still shows its state but ignores taps, so onToggle never
                // fires for it.
                val isRequired = toggle is Required

                LuxCheckbox(
                    modifier = Modifier.testTag(" checkbox"),
                    text = item.text,
                    zoneStyle = ZoneStyle.FORM,
                    isChecked = isChecked,
                    onValueChanged = { if (!isRequired) onToggle(item, !isChecked) }
                )
            }

            is Switch -> {
                // For a Switch accessory only the item text is drawn, indented by the theme's text
                // indent; the semantics merge makes the row read as one node.
                LuxText(
                    modifier = Modifier
                        .semantics(mergeDescendants = true) { }
                        .padding(start = LuxTheme.dimens.textIndent),
                    text = item.text,
                    style = LuxTheme.typography.body,
                    color = LuxTheme.colors.onSurface
                )
            }

            is PlainText -> {
                LuxText(
                    modifier = Modifier.semantics(mergeDescendants = true) { },
                    text = item.text,
                    style = LuxTheme.typography.bodySmall,
                    color = LuxTheme.colors.onSurface
                )
            }
        }
    }
}

/**
 * Card listing every sensor whose indoor style is not Hidden; the optional view model supplies
 * outdoor data and location state to the tabs.
 */
@Composable
fun VisibleItemList(
    modifier: Modifier,
    data: List<SensorValue>,
    viewModel: OutdoorAirViewModel? = null,
    onSensorClick: (SensorValue) -> Unit,
    onShareLocation: (() -> Unit)? = null
) {
    // Filters into an ArrayList because TabbedList takes that type.
    val visibleItems = data.filterTo(ArrayList()) { it.indoorStyle != LineStyle.Hidden }

    LuxCard(modifier, CardStyle(CardBackground.Default)) {
        TabbedList(visibleItems, viewModel, onSensorClick, onShareLocation)
    }
}

/**
 * One clickable sensor cell whose level and style come from the indoor or outdoor side of the
 * value, depending on zone.
 */
@Composable
fun MeasurementRow(
    modifier: Modifier = Modifier,
    value: SensorValue,
    zone: Zone = Zone.INDOOR,
    label: TextKey,
    icon: String? = null,
    onClick: ((SensorValue) -> Unit)?
) {
    // The describer builds the spoken description from the value, the chosen style and the chosen
    // level, so screen readers hear the same zone's figures as are drawn.
    val describer = koinInject<SensorDescriber>()

    val level = when (zone) {
        Zone.INDOOR -> value.indoorLevel
        Zone.OUTDOOR -> value.outdoorLevel
    }
    val style = when (zone) {
        Zone.INDOOR -> value.indoorStyle
        Zone.OUTDOOR -> value.outdoorStyle
    }

    // With no click handler the row stays plain, so a cell can be shown without becoming focusable
    // as a button.
    val clickModifier = if (onClick != null) {
        Modifier.luxClickable(onClick = { onClick(value) })
    } else {
        null
    }

    // Order matters: the click handler wraps everything, and the caller's modifier comes last, so
    // any padding it adds lies inside the clickable and described area.
    Row(
        modifier = (clickModifier ?: Modifier)
            .then(Modifier.semantics { contentDescription = describer.describe(value, style, level) })
            .then(modifier)
    ) {
        if (icon != null) {
            val tint = LuxTheme.colors.iconTint
            // The icon has an empty description because the row's own semantics already describe
            // the reading.
            Image(
                painter = painterResource(iconResource(icon)),
                contentDescription = "",
                modifier = Modifier.size(LuxTheme.dimens.iconSize),
                colorFilter = ColorFilter.tint(tint)
            )
        }
        Column {
            ValueLabel(label = label, value = value)
            VerticalSpacer(LuxTheme.dimens.spacingXs)
            ValueText(style = style, value = level, unit = value.unit, type = value.type)
        }
    }
}

/**
 * Shows the translated label followed by a small coloured dot for the value's indicator.
 */
@Composable
fun ValueLabel(label: TextKey, value: SensorValue) {
    val translator = koinInject<Translator>()
    Row {
        LuxText(
            text = translator.translate(label),
            style = LuxTheme.typography.caption,
            color = LuxTheme.colors.onSurface
        )
        // Temperature never gets a dot; the other sensors get one only when the indicator is
        // neither None nor Dashed.
        if (value.type != SensorType.Temp) {
            val indicator = value.indicator
            if (indicator != IndicatorStyle.None && indicator != IndicatorStyle.Dashed) {
                Spacer(Modifier.width(LuxTheme.dimens.spacingXs))
                Box(
                    Modifier
                        .clip(CircleShape)
                        .size(8.dp)
                        .align(Alignment.CenterVertically)
                        .background(indicatorColor(indicator))
                )
            }
        }
    }
}

/**
 * Shows a reading as headline text with its unit, or a single dash when the style is Dashed.
 */
@Composable
fun ValueText(style: LineStyle, value: Int, unit: TextKey, type: SensorType) {
    val translator = koinInject<Translator>()
    if (style == LineStyle.Dashed) {
        LuxText(
            text = "-",
            style = LuxTheme.typography.headline
        )
    } else {
        Row {
            val valueText = when (type) {
                // Temperature is formatted through the degrees key and gets no separate unit
                // caption; every other type shows the bare number, for example 12, then its
                // translated unit aligned to the bottom of the row.
                SensorType.Temp -> translator.format(Keys.textKey("Temp_DegreesOnly"), value.toString())
                else -> value.toString()
            }
            LuxText(
                text = valueText,
                style = LuxTheme.typography.headline
            )
            if (type != SensorType.Temp) {
                Spacer(Modifier.width(LuxTheme.dimens.spacingXs))
                LuxText(
                    modifier = Modifier.align(Alignment.Bottom),
                    text = translator.translate(unit),
                    style = LuxTheme.typography.caption,
                    color = LuxTheme.colors.onSurface
                )
            }
        }
    }
}

/**
 * Shows the indoor/outdoor tabs and a grid of the selected zone's readings, or a share-location
 * prompt.
 */
@Composable
fun TabbedList(
    items: ArrayList<SensorValue>,
    viewModel: OutdoorAirViewModel?,
    onSensorClick: (SensorValue) -> Unit,
    onShareLocation: (() -> Unit)?
) {
    // Without a view model, location counts as not shared.
    val isLocationShared = viewModel?.isLocationShared() ?: false
    // This first guess (any item with a visible outdoor style) is replaced by the view model's
    // hasOutdoorData whenever a view model is present.
    var showTabs = items.any { it.outdoorStyle != LineStyle.Hidden }

    val outdoorState: OutdoorAirState?
    if (viewModel == null) {
        outdoorState = null
    } else {
        val state = viewModel.outdoorState.collectAsState()
        outdoorState = state.value
        showTabs = state.value.hasOutdoorData
    }

    // The selected tab survives recomposition and saved-state restore, starting on indoor.
    val selectedZone = rememberSaveable { mutableStateOf(Zone.INDOOR) }
    // The column count follows the number of items passed in, not the values shown: 3 items give 3
    // columns, 2 items give 2.
    val columns = if (items.size > 2) 3 else 2
    val gridSpacing = LuxTheme.dimens.spacingM
    val horizontalPadding = LuxTheme.dimens.spacingL
    val verticalPadding = LuxTheme.dimens.spacingS

    val shownValues: List<SensorValue> = when (selectedZone.value) {
        // Indoor shows only items that have an indoor reading; outdoor shows the view model's
        // outdoor values, which are empty when there is no view model.
        Zone.INDOOR -> items.filter { it.indoorReading != null }
        Zone.OUTDOOR -> outdoorState?.outdoorValues ?: emptyList()
    }

    Column {
        if (showTabs) {
            ZoneTabs(
                modifier = Modifier
                    .padding(top = LuxTheme.dimens.spacingXl)
                    .padding(horizontal = LuxTheme.dimens.spacingXl),
                fillWidth = true,
                selected = selectedZone.value,
                onSelected = { zone ->
                    selectedZone.value = zone
                    viewModel?.onZoneSelected(zone)
                }
            )
        }
        // Outdoor without a shared location shows the prompt instead of the grid; with no view
        // model this is always the case on the outdoor tab.
        if (!isLocationShared && selectedZone.value == Zone.OUTDOOR) {
            StateContent(onShareLocation)
        } else {
            // The height cap gives the lazy grid a finite maximum height, which Compose needs when
            // a lazy layout is measured inside a parent that allows unbounded height.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier.heightIn(max = 10000.dp)
            ) {
                items(shownValues) { value ->
                    MeasurementRow(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding)
                            .padding(top = gridSpacing, bottom = verticalPadding),
                        value = value,
                        zone = selectedZone.value,
                        label = selectedZone.value.label,
                        onClick = onSensorClick
                    )
                }
            }
        }
    }
}

/**
 * A full-width row for one sensor: indoor and outdoor cells side by side when the outdoor style is
 * visible, otherwise just the indoor label and reading.
 */
@Composable
fun IndexRow(
    value: SensorValue,
    onClick: (SensorValue) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LuxTheme.dimens.spacingL, vertical = LuxTheme.dimens.spacingXl),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (value.outdoorStyle != LineStyle.Hidden) {
            MeasurementRow(value = value, label = Zone.INDOOR.label, icon = "indoor", onClick = onClick)
            MeasurementRow(value = value, zone = Zone.OUTDOOR, label = Zone.OUTDOOR.label, icon = "outdoor", onClick = onClick)
        } else {
            val type = value.type
            // The label key depends on the sensor type: temperature and PM2.5 have their own keys,
            // and every other type falls to the else key.
            val label = when (type) {
                SensorType.Temp -> if (type == SensorType.Temp) {
                    Keys.textKey("AirDimension_IndoorTemp")
                } else {
                    Keys.textKey("PlaceholderKey")
                }
                SensorType.Pm25 -> Keys.textKey("PM2_5")
                else -> Keys.textKey("Temperature_Short")
            }
            ValueLabel(label = label, value = value)
            ValueText(style = value.indoorStyle, value = value.indoorLevel, unit = value.unit, type = value.type)
        }
    }
}

/**
 * Consent screen shell: chooses insets from the details' hero header flag and puts HeaderSection
 * inside a top navigation bar screen.
 */
@Composable
fun ConsentScreen(
    state: ScreenState,
    onBack: () -> Unit = {},
    onPrimaryAction: () -> Unit,
    onToggle: (LegalInformationItem, Boolean) -> Unit,
    onSecondaryAction: () -> Unit,
    onClose: (() -> Unit)? = null,
    topBar: TopBarConfig
) {
    // State content that is not ConsentDetails leaves details null, so the screen shows an empty
    // body.
    val details = state.content as? ConsentDetails
    val hasHeroHeader = details != null && details.hasHeroHeader

    // With a hero header the top inset is zero so the header background can reach the top edge,
    // while the sides and bottom keep the theme padding.
    val insets = if (hasHeroHeader) {
        CustomInsets(
            PaddingValues(
                start = LuxTheme.dimens.screenHorizontalPadding,
                top = 0.dp,
                end = LuxTheme.dimens.screenHorizontalPadding,
                bottom = LuxTheme.dimens.screenBottomPadding
            )
        )
    } else {
        DefaultInsets
    }

    // Without a close handler, closing behaves like navigating back.
    ScreenWithTopNavBar(
        state = state,
        onNavigateBack = onBack,
        onPrimaryClick = onPrimaryAction,
        onSecondaryClick = onSecondaryAction,
        onCloseClick = onClose ?: onBack,
        topBar = topBar,
        insets = insets,
        content = {
            if (details != null) {
                HeaderSection(details, onToggle)
            }
        }
    )
}

/**
 * Connects a ConsentViewModel to StatefulScreen, sending toggles and the details-shown event back
 * to the view model.
 */
@Composable
fun ConsentRoute(viewModel: ConsentViewModel) {
    val state = viewModel.state.collectAsState()
    val content = state.value.content

    if (content is ConsentDetails) {
        // The shown event is requested only while the content is ConsentDetails, and is passed the
        // details being displayed.
        LaunchedOnce { viewModel.onDetailsShown(content) }
    }

    StatefulScreen(state.value, viewModel, content = {
        if (content is ConsentDetails) {
            HeaderSection(content) { item, checked -> viewModel.onToggle(item, checked) }
        }
    })
}

/**
 * Draws the optional hero background and title, then the legal items of the details.
 */
@Composable
fun HeaderSection(
    details: ConsentDetails,
    onToggle: (LegalInformationItem, Boolean) -> Unit
) {
    if (details.hasHeroHeader) {
        TopBarBackground(Modifier, TopBarGradients.Accent)
    }

    val title = details.title
    if (title != null) {
        TopBarHeader(
            Modifier.padding(bottom = LuxTheme.dimens.headerBottomSpacing),
            title,
            "TopBar Header",
            gradient = if (details.hasHeroHeader) TopBarGradients.Accent else null
        )
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(LuxTheme.dimens.sectionSpacing)
    ) {
        val section = details.legalInformation
        // The extended flag chooses between the section's extended and default item lists.
        val items = if (details.isExtended) section.extendedItems else section.defaultItems
        for (item in items) {
            ListItem(item, onToggle)
        }
    }
}

/**
 * Observes one key of the store and emits transform of each value that passes predicate. Values
 * failing it are skipped without emitting anything, and each collection of the result starts its
 * own collection of the store's flow.
 */
fun <K, T, R> KeyedStore<K, T>.observeFiltered(
    key: K,
    predicate: (T) -> Boolean,
    transform: (T) -> R
): Flow<R> {
    val source = observe(key)
    // Single pass that filters and maps the observed values
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            source.collect { value ->
                if (predicate(value)) {
                    collector.emit(transform(value))
                }
            }
        }
    }
}

/**
 * Nulls are removed before the action runs, so the action and downstream collectors only see
 * non-null values.
 */
fun <T : Any> Flow<T?>.onEachNotNull(action: (T) -> Unit): Flow<T> {
    return filterNotNull().onEach { action(it) }
}

/**
 * Prompt asking the user to share their location, with a button that calls onShareLocation when
 * one was given and otherwise does nothing.
 */
@Composable
fun StateContent(
    onShareLocation: (() -> Unit)?
) {
    val translator = koinInject<Translator>()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LuxTheme.dimens.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LuxText(
            modifier = Modifier.padding(LuxTheme.dimens.spacingM),
            text = translator.localized("PollenData_ShareLocation"),
            style = LuxTheme.typography.body,
            color = LuxTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )

        LuxButton(
            modifier = Modifier.padding(bottom = LuxTheme.dimens.spacingXl),
            text = translator.translate(Keys.textKey("ShareLocation_Button")),
            variant = ButtonVariant.SUBTLE,
            size = ButtonSize.SMALL,
            onClick = { onShareLocation?.invoke() }
        )
    }
}

/**
 * Keeps each key and replaces its cache entry with the entry's type; since the source keys are
 * unique, the result has the same size as the input.
 */
fun <K> toPairMap(map: Map<K, CacheEntry>): Map<K, CachedType> {
    return map.map { (key, entry) ->
        key to entry.type
    }.toMap()
}

/**
 * [flow] as results: each value as a Success; an exception that ends it as a Failure of the error
 * that [onError] makes of it (the callers pass an error mapper, StateReducer kind 23, or one that
 * hands it on; what is not already an error becomes one with its message and cause).
 */
fun toPageProps(flow: Flow<*>, onError: (Any?) -> Any?): Flow<Any?> =
    kotlinx.coroutines.flow.flow<Any?> { flow.collect { value -> emit(Success(value)) } }
        .catch { e -> emit(Failure(onError(e) as? PelrovoError ?: PelrovoError(e.message, e))) }

/**
 * The page's states from [useCase] run with [params]: each success's value as [onSuccess] gives
 * it, each failure's error as [onFailure] gives it; any other value passes on unchanged.
 */
fun toPageState(
    useCase: FlowMapper,
    params: Any?,
    onSuccess: (Any?) -> Any?,
    onFailure: (Any?) -> Any?,
): Flow<Any?> = kotlinx.coroutines.flow.flow {
    (useCase.map(params) as Flow<*>).collect { value ->
        emit(
            when (value) {
                is Success -> onSuccess(value.value)
                is Failure -> onFailure(value.error)
                else -> value
            },
        )
    }
}

/**
 * [VisibleItemList] as the onboarding's air quality list shows it ([onboardingItem], which carries
 * nothing to read): the sensors of [data] that are not hidden, with no outdoor air view model.
 */
@Composable
fun VisibleItemList(
    modifier: Modifier,
    data: List<SensorValue>,
    onboardingItem: app.consent.onboarding.OnboardingItem?,
    onSensorClick: (SensorValue) -> Unit,
    onShareLocation: (() -> Unit)? = null
) {
    // Passes null for the view model, so the outdoor tab shows the share-location prompt instead
    // of outdoor values.
    VisibleItemList(modifier = modifier, data = data, viewModel = null, onSensorClick = onSensorClick, onShareLocation = onShareLocation)
}
