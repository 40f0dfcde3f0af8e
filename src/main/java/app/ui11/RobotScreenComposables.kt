/*
 * Compose screens and building blocks for appliance screens: feed rows and cards, filter error,
 * description and maintenance sections, a meatball menu screen for filters, and a robot's remote
 * controls with power modes and zone cleaning. In the remote controls, a scope index of 1 with
 * zones enabled leads through ZoneCleaningContent to either ZoneList or ZoneMapEmptyState; any
 * other case shows PowerModeSelector. ZoneList shows one expandable card per map when there are
 * several maps, and otherwise a single ZoneRowList. These composables keep only local UI state,
 * such as the chosen mode, the expanded map, drag state and settings visibility, and report user
 * actions through callbacks that carry the robot id and map id. A JSON helper builds a Cause and
 * rethrows every parse failure it catches as JsonParseException.
 */
@file:JvmName("RobotScreenComposables")
package app.ui11

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.dalvolia.RobotStateMapper
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.connectivity2.LabelResolver
import app.api.TextKey
import strings.TextRepository
import app.api.readerLabel
import localization.translate
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.features.Feature
import app.feed.FeedDetail
import app.feed12.FeedItem
import app.filter.FilterType
import app.filter.details.FilterDetails
import app.filter.details.FilterDetailsMapper
import app.links.LinkParser
import app.remote.modes.ModeOption
import app.telemetry.Cause
import app.telemetry.CauseSource
import theme.AppTheme
import app.ui.background.ScaffoldBackground
import cards.AppCard
import cards.CardStyle
import cards.CardVariant as CardType
import app.ui.components.AppIcon
import app.ui.components.ItemSelector
import app.ui.components.ListRow
import app.ui.components.SettingsCard
import app.ui.content.IconListItem
import app.ui.content.IconListItems
import app.ui.content.ListItem
import app.ui.content.ListItems
import app.ui.empty.EmptyCardContent
import app.listitem.ItemTitle
import app.ui.list.ListAction
import app.ui.list.ListCheckbox
import app.ui.list.ListSemantics
import app.ui.list.ListTrailing
import scaffold.AppScaffold
import scaffold.ScaffoldInsets
import app.ui.selector.ModeSelector
import app.ui.style.SurfaceStyle
import topbar.BackHandlerState as TopBarNavigation
import topbar.TopBarType as TopBarStyle
import app.actions2.ActionViewModel
import wellbeing.ApplianceValueItem
import wellbeing.CleaningMode
import wellbeing.SensorErrorCode as FilterErrorCode
import wellbeing.ConnectionStatusLevel as FilterStatus
import app.wellbeing.Robot
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7
import wellbeing.WellbeingPurifierError
import app.zones.Zone
import app.zones.ZoneMap
import app.zones.ZoneStates
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.asStateFlow
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import app.tracking.setScreenName
import app.tracking.event.addApplianceSerial
import app.tracking.event.addCalneTec
import app.ui10.addApplianceModel
import app.ui.components.FeedContent
import app.ui.components.iconResFor
import app.ui.empty.EmptyCard
import app.filter.details.FilterInstructionsContent
import app.filter.details.FilterLifetimeContent
import app.filter.details.FilterLifetimeIndicator
import app.filter.details.FilterMaintenanceContent
import app.filter.details.MeatballMenuContent
import app.zones.ExpandableZoneMap
import app.zones.ZoneSettings
import app.zones.zoneRows
import app.zones.getCleanZoneSupport
import app.filter.details.evsaTec
import app.filter.details.filters
import app.filter.details.status
import app.filter.details.title
import app.filter.details.titleArguments
import app.filter.details.applianceState
import app.filter.details.features
import app.filter.details.languageSettings
import app.filter.details.selection

/** Lays out the feed detail's icon, title and link text in one row. */
@Composable
fun ImageTextRow(feed: FeedDetail) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon resource comes from the feed's icon value through iconResFor and is tinted with
        // the accent colour.
        AppIcon(
            painter = painterResource(iconResFor(feed.icon)),
            colorFilter = ColorFilter.tint(AppTheme.colors.accent),
        )

        // Weight 1f lets the title take all width the icon and link leave, which pushes the link
        // text to the end of the row.
        AppText(
            modifier = Modifier.weight(1f),
            text = feed.title,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Start,
        )

        // The raw link is parsed on every recomposition, and only its display text is used here.
        val link = LinkParser.parse(feed.link)
        // The content description is set to the same text, so screen readers announce the visible
        // link label.
        AppText(
            modifier = Modifier.semantics { contentDescription = link.text },
            text = link.text,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.End,
        )
    }
}

/** Shows the error title and body for a filter error. */
@Composable
fun FilterErrorContent(
    labelResolver: LabelResolver,
    filterError: WellbeingPurifierError,
    hasWebshop: Boolean,
    applianceValue: ApplianceValueItem,
) {
    // Only the missing NFC filter tag error gets a body chosen here; every other error uses the
    // description it carries.
    val errorMessage = if (filterError.id == FilterErrorCode.ErrorNfcTagNotPresParticleA5A7) {
        // The webshop flag picks between two body texts for the missing tag.
        if (hasWebshop) {
            TextKey.textKey("Error_Aspen_FilterTag_Missing_Body")
        } else {
            TextKey.textKey("Error_Aspen_FilterTag_Missing_NoWebshop_Body")
        }
    } else {
        filterError.description
    }

    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        // Only the first title argument is translated, and the same value fills both the title and
        // the body text.
        val argument = translate(filterError.titleArguments.firstOrNull())

        // Merging descendants makes the error icon and the title one accessibility node, read
        // together.
        Row(
            modifier = Modifier
                .padding(top = 48.dp)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is tinted with the theme's error colour and sized to 16 dp to sit beside
            // the title text.
            Image(
                painter = painterResource(2131165977),
                contentDescription = translate(TextKey.textKey("AltText_Error")),
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.error),
            )

            AppText(
                modifier = Modifier.padding(start = 8.dp),
                text = labelResolver.resolveKey(filterError.title, argument),
                style = AppTheme.typography.titleSmall,
                color = AppTheme.colors.textPrimary,
            )
        }

        Row {
            // The body resolves either the chosen missing-tag key or the error's own description,
            // using the same argument as the title.
            AppText(
                modifier = Modifier.padding(top = 16.dp),
                text = labelResolver.resolveKey(errorMessage, argument),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.onSurface,
            )
        }
    }
}

/** Describes the filter type for the current purifier. */
@Composable
fun FilterTypeDescription(
    filterType: FilterDetails,
    isSmall: Boolean,
    hasDetail: Boolean,
    labelResolver: LabelResolver = koinInject(),
) {
    Column(
        modifier = Modifier.padding(
            PaddingValues(
                start = AppTheme.dimensions.spacingMedium,
                top = AppTheme.dimensions.contentTopPadding,
                end = AppTheme.dimensions.spacingMedium,
            )
        )
    ) {
        // The lifetime and instructions cards are left out of the small layout, which keeps only
        // the texts below.
        if (!isSmall) {
            // The lifetime card appears only when lifetime data exists; its indicator goes in the
            // trailing slot, which has no action.
            filterType.lifetime?.let { lifetime ->
                val trailing = ListTrailing(action = null) {
                    FilterLifetimeIndicator(lifetime)
                }
                AppCard(style = CardStyle(CardType.Default)) {
                    FilterLifetimeContent(filterType, labelResolver, trailing)
                }
            }

            // The instructions card is only added when instructions exist, spaced below the
            // lifetime card by the medium spacing.
            filterType.instructions?.let { instructions ->
                AppCard(
                    modifier = Modifier.padding(PaddingValues(top = AppTheme.dimensions.spacingMedium)),
                    style = CardStyle(CardType.Default),
                ) {
                    FilterInstructionsContent(filterType, instructions, labelResolver)
                }
            }
        }
    }

    // The small layout has no cards above, so it uses a larger top gap: 32 dp rather than 16 dp.
    val extraTopPadding = if (isSmall) 32.dp else 16.dp
    val horizontalPadding = 24.dp

    // This text and the ones after it are emitted after the Column, not inside it, so they are
    // placed by whatever layout calls this function.
    AppText(
        modifier = Modifier
            .padding(start = horizontalPadding, top = extraTopPadding, end = horizontalPadding)
            .testTag("PurifierFilterView filter type description"),
        text = filterType.description,
        style = AppTheme.typography.bodyMedium,
        color = AppTheme.colors.onSurface,
    )

    // Details are shown only when the caller asks for them and the filter type has any.
    if (hasDetail && filterType.details != null) {
        AppText(
            modifier = Modifier.padding(start = horizontalPadding, top = 16.dp, end = horizontalPadding),
            text = filterType.details,
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.onSurface,
        )
    }

    // The note uses the caption style in the accent colour, set apart from the body texts above.
    if (filterType.note != null) {
        AppText(
            modifier = Modifier.padding(start = horizontalPadding, top = 16.dp, end = horizontalPadding),
            text = filterType.note,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.accent,
        )
    }
}

/** Shows the zone map empty state with a header, body and optional button. */
@Composable
fun ZoneMapEmptyState(
    zones: ZoneStates,
    hasButton: Boolean,
    onButtonClick: () -> Unit,
) {
    // Each supported zone state maps to a header and body key pair; any other state gives null, so
    // both texts come from translate(null).
    val texts = when (zones) {
        ZoneStates.Empty -> TextKey.textKey("Remote_Maps_EmptyState_Header") to TextKey.textKey("Remote_Maps_EmptyState_Body")
        ZoneStates.Available -> TextKey.textKey("Remote_MapAvailable_Header") to TextKey.textKey("Remote_MapAvailable_Body")
        ZoneStates.NoZones -> TextKey.textKey("Remote_Clean_NoZones_Header") to TextKey.textKey("Remote_Clean_NoZones_Description")
        else -> null
    }
    // Only Available (save map) and NoZones (edit maps) have a button label; Empty gets none.
    val buttonKey = when (zones) {
        ZoneStates.Available -> TextKey.textKey("SaveMap_Button")
        ZoneStates.NoZones -> TextKey.textKey("Button_EditMaps")
        else -> null
    }

    val title = translate(texts?.first)
    val description = translate(texts?.second)
    // The button title is dropped when hasButton is false. For example, the NoZones state without
    // a button shows only its header and description.
    val buttonTitle = if (hasButton) translate(buttonKey) else null

    // The same click handler is passed whatever the state; the card decides whether a button
    // exists from buttonTitle.
    EmptyCard(
        content = EmptyCardContent(
            title = title,
            description = description,
            buttonTitle = buttonTitle,
            icon = 2131166086,
            onButtonClick = onButtonClick,
        ),
    )
}

/** Shows the power mode selector with quiet, power and, for one-app robots, smart options. */
@Composable
fun PowerModeSelector(
    title: String,
    mode: CleaningMode,
    isSmall: Boolean,
    isEnabled: Boolean,
    surfaceStyle: SurfaceStyle,
    onChange: (String, String) -> Unit,
) {
    val quiet = CleaningMode.Quiet
    val power = CleaningMode.Power
    // The base list holds quiet and then power. The quiet icon depends on isEnabled, and labels
    // come from CleaningMode.label with that flag.
    val items = arrayListOf(
        ModeOption(
            icon = if (isEnabled) 2131166623 else 2131165953,
            key = quiet.value.toString(),
            label = translate(CleaningMode.label(quiet, isEnabled)),
        ),
        ModeOption(
            icon = 2131166570,
            key = power.value.toString(),
            label = translate(CleaningMode.label(power, isEnabled)),
        ),
    )

    // Smart is inserted at index 1, so the order becomes quiet, smart, power. Without the flag,
    // only quiet and power are offered.
    if (isEnabled) {
        val smart = CleaningMode.Smart
        items.add(1, ModeOption(
            icon = 2131166463,
            key = smart.value.toString(),
            label = translate(CleaningMode.label(smart, true)),
        ))
    }

    // Seeded once from mode as its numeric value in text form. Because remember takes no key, a
    // later mode value does not replace a choice made here.
    var selectedMode by remember { mutableStateOf(mode.value.toString()) }

    // Options with no icon fall back to 0. Selecting updates the local key first, so the selector
    // and description change at once, and then reports the title and key.
    val selector = ModeSelector(
        items = IconListItems(items.map { IconListItem(icon = it.icon ?: 0, key = it.key, title = it.label) }),
        enabled = !isSmall,
        selectedKey = selectedMode,
        onSelect = { key ->
            selectedMode = key
            onChange(title, key)
        },
    )

    val sectionTitle = translate(TextKey.textKey("Remote_Mode_Title"))
    // A key that is not a number gives toIntOrNull() == null before lookup, and unmatched modes
    // fall through to no description.
    val description = when (CleaningMode.fromValue(selectedMode.toIntOrNull())) {
        // Quiet has two texts. For example, quiet with isEnabled false shows the Eco description
        // key.
        CleaningMode.Quiet -> if (isEnabled) {
            TextKey.textKey("Remote_LorlaTor_Quiet_Description_OneApp")
        } else {
            TextKey.textKey("Remote_LorlaTor_Eco_Description_i8")
        }
        // Smart only has a description when the flag is set, which matches the only case in which
        // it is offered.
        CleaningMode.Smart -> if (isEnabled) TextKey.textKey("Remote_LorlaTor_Smart_Description_OneApp") else null
        CleaningMode.Power -> TextKey.textKey("Remote_LorlaTor_Power_Description_OneApp")
        else -> null
    }

    SettingsCard(
        title = sectionTitle,
        style = surfaceStyle,
        control = selector,
        description = translate(description),
    )
}

/** Shows a feed item card that runs the action when clicked. */
@Composable
fun FeedItemCard(
    feedItem: FeedItem,
    onClick: (FeedItem) -> Unit,
) {
    // The button role is added for accessibility, and clickable passes this same feedItem back to
    // the caller.
    AppCard(
        modifier = Modifier
            .semantics { role = Role.Button }
            .clickable { onClick(feedItem) },
        style = CardStyle(CardType.Default),
    ) {
        FeedContent(feedItem)
    }
}

/** Shows the filter maintenance section for the given appliance. */
@Composable
fun FilterMaintenanceSection(
    appliance: Appliance,
    labelResolver: LabelResolver,
    navController: NavController,
    filterType: FilterType,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp)) {
        // Only a Fuji with the humidity filter counts as a humidifier, and only a Muju with the
        // multi-layer filter counts as multi-layer.
        val isHumidifier = appliance.type == ApplianceType.WellbeingFuji && filterType == FilterType.Humidity
        val isMultiLayer = appliance.type == ApplianceType.WellbeingMuju && filterType == FilterType.MultiLayer
        // The first matching branch wins. For example, a Fuji with a particle filter is not a
        // humidifier and not a Muju, so it gets Change_Filter_Header; any Muju gets the clean
        // filter header.
        val buttonTitle = when {
            isHumidifier -> translate(TextKey.textKey("FilterMaintenance_Clean_CTA"))
            appliance.type != ApplianceType.WellbeingMuju -> translate(TextKey.textKey("Change_Filter_Header"))
            else -> translate(TextKey.textKey("Feed_CleanFilterRVC_Extended_Header"))
        }

        AppCard(style = CardStyle(CardType.Default)) {
            FilterMaintenanceContent(
                appliance = appliance,
                navController = navController,
                filterType = filterType,
                buttonTitle = buttonTitle,
                isHumidifier = isHumidifier,
                isMultiLayer = isMultiLayer,
                labelResolver = labelResolver,
            )
        }
    }
}

/** Shows the meatball menu for the appliance's filters. */
@Composable
fun MeatballMenuScreen(
    viewModel: ActionViewModel,
    navController: NavController,
    filterType: FilterType,
) {
    // The resolver is built directly, while the text repository, mapper and tracker come from Koin
    // on each composition.
    val labelResolver = LabelResolver()
    val textRepository: TextRepository = koinInject()
    val filterDetailsMapper: FilterDetailsMapper = koinInject()
    val analytics: AnalyticsTracker = koinInject()

    // The store's state is read as Compose state, so the screen recomposes whenever the store
    // emits.
    val appState by viewModel.store.state.asStateFlow().collectAsState()
    // With no current appliance the function returns early and renders nothing, not even the
    // scaffold.
    val appliance = appState.applianceState.selection.current() ?: return

    // Filter details depend on the appliance, the current language, the requested filter type and
    // the enabled features.
    val filterDetails = filterDetailsMapper.map(
        appliance,
        textRepository.languageSettings.currentLanguage(),
        filterType,
        appState.features,
    )
    // The webshop flag is checked per appliance id, so one appliance can have it while another
    // does not.
    val hasWebshop = appState.features.isEnabled(appliance.id, Feature.FilterWebshop)

    // The filter list is picked by the appliance's class and then by the filter type; combinations
    // that are not listed give null.
    val filters = when (appliance) {
        is WellbeingPurifierA5A7 -> if (filterType == FilterType.Odor) {
            appliance.evsaTec?.filters
        } else {
            appliance.particleFilter?.filters
        }
        is WellbeingPurifier -> appliance.filter?.filters
        is WellbeingAirPurifier -> when (filterType) {
            FilterType.Particle -> appliance.particleFilter?.filters
            FilterType.Odor -> appliance.evsaTec?.filters
            // Humidity uses the particle filters, but only on the Verbier type; other air
            // purifiers get no list.
            FilterType.Humidity -> if (appliance.type == ApplianceType.WellbeingVerbier) {
                appliance.particleFilter?.filters
            } else {
                null
            }
            else -> null
        }
        else -> null
    }
    // Only the first filter with Active status is used; with no list or no active filter, this is
    // null.
    val activeFilter = filters?.firstOrNull { it.status == FilterStatus.Active }

    // This default event carries only the plain screen name and is sent when no appliance-specific
    // name applies.
    var screenViewEvent = AnalyticsEvent(name = "screen_view").also { it.setScreenName("Meatball") }

    // Screen name part for the filter that the menu belongs to.
    val screenKey = when (appliance.type) {
        ApplianceType.WellbeingMuju, ApplianceType.WellbeingFuji -> ".MeatballMenuMultiLayerFilter."
        ApplianceType.WellbeingA5, ApplianceType.WellbeingA7 -> when (filterType) {
            FilterType.Odor -> ".MeatballMenuEvsaTec."
            FilterType.Particle -> ".MeatballMenuParticleFilter."
            else -> null
        }
        ApplianceType.WellbeingVerbier -> when (filterType) {
            FilterType.Odor -> ".MeatballMenuEvsaTec."
            FilterType.Particle -> ".MeatballMenuParticleFilter."
            FilterType.Humidity -> ".MeatballMenuHumidityFilter."
            else -> null
        }
        else -> null
    }
    // Produces names such as "Meatball.MeatballMenuEvsaTec.[applianceCode]"; the bracketed part
    // is kept as literal text.
    val screenName = screenKey?.let { "Meatball${it}[applianceCode]" }

    // When a specific name exists, a new event replaces the default one and gains the appliance's
    // tec, model and serial fields.
    if (screenName != null) {
        screenViewEvent = AnalyticsEvent(name = "screen_view")
        screenViewEvent.setScreenName(screenName)
        screenViewEvent.addCalneTec(appliance)
        screenViewEvent.addApplianceModel(appliance)
        screenViewEvent.addApplianceSerial(appliance)
    }
    TrackScreenView(screenViewEvent)

    // Back navigation pops the nav back stack; the description string is fixed text and is not
    // translated.
    val backNavigation = TopBarNavigation(
        onClick = navController::popBackStack,
        contentDescription = "TopNavBar back button",
    )

    AppScaffold(
        topBarStyle = TopBarStyle.INLINE,
        title = filterDetails.title,
        navigation = backNavigation,
        background = ScaffoldBackground.Default,
        insets = ScaffoldInsets.Default,
    ) {
        MeatballMenuContent(
            filterType = filterType,
            activeFilter = activeFilter,
            filterDetails = filterDetails,
            hasWebshop = hasWebshop,
            appliance = appliance,
            labelResolver = labelResolver,
            navController = navController,
            analytics = analytics,
            viewModel = viewModel,
        )
    }
}

/** Shows the remote controls screen for the robot. */
@Composable
fun RemoteControlsScreen(
    modifier: Modifier,
    robot: Robot,
    items: List<ZoneMap>?,
    index: Int,
    isEnabled: Boolean,
    isBusy: Boolean,
    hasZones: Boolean = true,
    style: SurfaceStyle,
    currentPowerMode: CleaningMode,
    onNavigateToMapOverview: () -> Unit,
    onCleaningScopeChanged: (Int) -> Unit,
    onPowerModeChanged: (String, String) -> Unit,
    onZonePowerModeChanged: (String, Zone, CleaningMode) -> Unit,
    onZoneSelectionChanged: (String, String?, Zone) -> Unit,
    onZoneReordered: (String, String?, Pair<Int, Int>) -> Unit,
) {
    val labelResolver = LabelResolver()
    // The state mapper is looked up from the global Koin context on each composition, not passed
    // in.
    val stateMapper = GlobalContext.get().get<RobotStateMapper>()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val header = TextKey.textKey("Remote_Controls_Subheader")
        AppText(
            modifier = Modifier.padding(
                start = AppTheme.dimensions.horizontalPadding,
                top = AppTheme.dimensions.spacingLarge,
                end = AppTheme.dimensions.horizontalPadding,
                bottom = AppTheme.dimensions.spacingSmall,
            ),
            text = translate(header),
            style = AppTheme.typography.titleSmall,
            color = AppTheme.colors.onSurface,
        )

        // Zone support depends on the robot's maps and on whether its capabilities report maps; a
        // null capabilities object passes null.
        val capabilities = robot.capabilities
        val zoneState = RobotStateMapper.getCleanZoneSupport(robot.maps, capabilities?.hasMaps)
        val supportsZoneCleaning =
            RobotStateMapper.getCleanZoneSupport(robot.maps, capabilities?.hasMaps) != ZoneStates.NotSupported

        if (hasZones) {
            // The scope selector needs zones enabled by the caller, a supported robot type, known
            // capabilities, scope selection support, and zone cleaning support other than
            // NotSupported.
            if (robot.type != ApplianceType.Unsupported && capabilities != null &&
                capabilities.supportsScopeSelection && supportsZoneCleaning
            ) {
                CleaningScopeSelector(
                    labelResolver = labelResolver,
                    enabled = isEnabled,
                    index = index,
                    onSelect = { key -> onCleaningScopeChanged(key.toInt()) },
                )
            }
        }

        // A robot with no capabilities is treated as not one-app.
        val isOneApp = capabilities != null && capabilities.isOneApp

        // Index 1 means zone cleaning, but only while hasZones is set; otherwise even index 1
        // shows the power mode selector.
        if (index == 1 && hasZones) {
            ZoneCleaningContent(
                zoneType = zoneState,
                items = items,
                title = robot.id,
                stateMapper = stateMapper,
                isEnabled = isEnabled,
                isSelected = isOneApp,
                hasButton = isBusy,
                style = style,
                onNavigateToMapOverview = onNavigateToMapOverview,
                onZonePowerModeChanged = onZonePowerModeChanged,
                onZoneSelectionChanged = onZoneSelectionChanged,
                onZoneReordered = onZoneReordered,
            )
        } else {
            PowerModeSelector(
                title = robot.id,
                mode = currentPowerMode,
                isSmall = isEnabled,
                isEnabled = isOneApp,
                surfaceStyle = style,
                onChange = onPowerModeChanged,
            )
        }
    }
}

/** Shows the cleaning scope selector for everywhere or zones. */
@Composable
fun CleaningScopeSelector(
    labelResolver: LabelResolver,
    enabled: Boolean,
    index: Int,
    onSelect: (String) -> Unit,
) {
    val everywhere = translate(TextKey.textKey("Remote_Clean_Everywhere"))
    val zones = translate(TextKey.textKey("Remote_Clean_Zones"))

    // The keys "0" (everywhere) and "1" (zones) match the scope index, and selectedKey is that
    // index as text.
    ItemSelector(
        modifier = Modifier.padding(
            top = AppTheme.dimensions.spacingSmall,
            bottom = AppTheme.dimensions.spacingMedium,
        ),
        items = ListItems(
            listOf(
                ListItem(
                    key = "0",
                    title = everywhere,
                    description = null,
                    isEnabled = !enabled
                ),
                ListItem(
                    key = "1",
                    title = zones,
                    description = null,
                    isEnabled = !enabled
                )
            )
        ),
        selectedKey = index.toString(),
        onSelect = onSelect
    )
}

/** Shows the robot's zone maps, either as expandable cards or as a single zone list. */
@Composable
fun ZoneList(
    items: List<ZoneMap>?,
    title: String,
    isEnabled: Boolean,
    isSelected: Boolean,
    stateMapper: RobotStateMapper,
    style: SurfaceStyle,
    onZonePowerModeChanged: (String, Zone, CleaningMode) -> Unit,
    onZoneSelectionChanged: (String, String?, Zone) -> Unit,
    onZoneReordered: (String, String?, Pair<Int, Int>) -> Unit,
) {
    // Holds the id of the map whose card is expanded; an empty string means none is. The value
    // survives recomposition.
    val selectedZoneId = remember {
        mutableStateOf("")
    }

    when {
        // With more than one map, each map gets its own expandable card; zero, one or null maps
        // fall through to a single list.
        items != null && items.size > 1 -> {
            // The first map with at least one selected zone is found, and its id is used to open
            // that card.
            val selectedMapId = items.firstOrNull { map ->
                map.zones.firstOrNull { it.isSelected } != null
            }?.id

            // Keyed on that id, so the effect runs again only when it changes; a null id leaves
            // the current expanded card as it is.
            LaunchedEffect(selectedMapId) {
                if (selectedMapId != null) {
                    selectedZoneId.value = selectedMapId
                }
            }

            // Each card is expanded only when its id equals the stored id, so at most one card is
            // open at a time.
            items.forEach { map ->
                var isExpanded = selectedZoneId.value == map.id
                // The arrow turns from 0 to 180 degrees over 300 ms when a card expands, and back
                // when it collapses.
                val arrowRotation = animateFloatAsState(
                    targetValue = if (isExpanded) 180f else 0f,
                    animationSpec = tween(durationMillis = 300),
                    label = "",
                )

                AppCard(
                    modifier = Modifier.padding(bottom = AppTheme.dimensions.spacingMedium),
                    style = CardStyle(CardType.Default),
                ) {
                    // Toggling stores this map's id when the card opens and an empty string when
                    // it closes, which collapses every other card on the next composition.
                    ExpandableZoneMap(
                        map = map,
                        expanded = isExpanded,
                        arrowRotation = arrowRotation,
                        onToggle = {
                            isExpanded = !isExpanded
                            selectedZoneId.value = if (isExpanded) map.id else ""
                        },
                        robotId = title,
                        stateMapper = stateMapper,
                        isEnabled = isEnabled,
                        isSelected = isSelected,
                        onZonePowerModeChanged = onZonePowerModeChanged,
                        onZoneSelectionChanged = onZoneSelectionChanged,
                        onZoneReordered = onZoneReordered,
                    )
                }
            }
        }

        else -> {
            // With the OnSurface style the list uses the surface variant colour, so it stands
            // apart from the surface it sits on.
            val background = when (style) {
                SurfaceStyle.OnSurface -> AppTheme.colors.surfaceVariant
                else -> AppTheme.colors.surface
            }
            // Only the first map is shown; with null or empty items, this is null.
            val map = items?.firstOrNull()

            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(AppTheme.shapes.cornerMedium))
                    .background(background)
            ) {
                // The map's zones are copied into a new snapshot list; with no map the list is
                // empty and no rows are shown.
                val zones = if (map != null) {
                    SnapshotStateList<Zone>().apply { addAll(map.zones) }
                } else {
                    SnapshotStateList()
                }

                // The map's id is passed as the list's map id, so reorder and selection callbacks
                // can name the map.
                ZoneRowList(
                    items = zones,
                    title = title,
                    selectedZoneId = map?.id,
                    stateMapper = stateMapper,
                    isEnabled = isEnabled,
                    isSelected = isSelected,
                    onZonePowerModeChanged = onZonePowerModeChanged,
                    onZoneSelectionChanged = onZoneSelectionChanged,
                    onZoneReordered = onZoneReordered,
                )
            }
        }
    }
}

/** Shows the zones of one map as a reorderable list. */
@Composable
fun ZoneRowList(
    items: SnapshotStateList<Zone>,
    title: String,
    selectedZoneId: String?,
    stateMapper: RobotStateMapper,
    isEnabled: Boolean,
    isSelected: Boolean,
    onZonePowerModeChanged: (String, Zone, CleaningMode) -> Unit,
    onZoneSelectionChanged: (String, String?, Zone) -> Unit,
    onZoneReordered: (String, String?, Pair<Int, Int>) -> Unit,
) {
    // A finished move is reported as the robot title, the map id and a pair of from and to
    // indices.
    val reorderState = rememberReorderableLazyListState(
        onMove = { from, to -> onZoneReordered(title, selectedZoneId, from.index to to.index) },
    )

    // These states are shared with zoneRows, which receives them to track dragging, row height,
    // drag start time and the dragged index.
    val isDragging = remember { mutableStateOf(false) }
    // Row height starts at 50 and is read below to size the list.
    val itemHeight = remember { mutableStateOf(50) }
    val dragStartTime = remember { mutableStateOf(0L) }
    val draggedIndex = remember { mutableStateOf(-1) }

    val density = LocalDensity.current
    val rowHeight = itemHeight.value

    // The list gets an explicit height of zone count times row height, converted from pixels to
    // dp. For example, 4 zones at 50 px is 200 px, or 100 dp at density 2.
    LazyColumn(
        modifier = Modifier
            .height(with(density) { (items.size * rowHeight).toDp() })
            .reorderable(reorderState),
        state = reorderState.listState,
    ) {
        // The zone rows get the same reorder state as the list modifier, so drags on a row move
        // items in this list.
        zoneRows(
            zones = items,
            reorderState = reorderState,
            isDragging = isDragging,
            itemHeight = itemHeight,
            dragStartTime = dragStartTime,
            robotId = title,
            mapId = selectedZoneId,
            stateMapper = stateMapper,
            isEnabled = isEnabled,
            isSelected = isSelected,
            onZonePowerModeChanged = onZonePowerModeChanged,
            onZoneSelectionChanged = onZoneSelectionChanged,
            draggedIndex = draggedIndex,
        )
    }
}

/** Shows one zone with its selection checkbox and settings action. */
@Composable
fun ZoneItem(
    title: String,
    selectedZoneId: String?,
    zone: Zone,
    stateMapper: RobotStateMapper,
    isEnabled: Boolean,
    isSelected: Boolean,
    isDragging: Boolean,
    position: Int,
    zoneCount: Int,
    onMove: (Int) -> Unit,
    onZonePowerModeChanged: (String, Zone, CleaningMode) -> Unit,
    onZoneSelectionChanged: (String, String?, Zone) -> Unit,
) {
    // The resolver and the settings flag are remembered, so they last across recompositions of
    // this row.
    val labelResolver = remember { LabelResolver() }
    val showSettings = remember { mutableStateOf(false) }

    val itemTitle = ItemTitle(zone.name)
    val isZoneSelected = zone.isSelected
    // A selected zone gets the deselect reader label and an unselected one the select label, so
    // screen readers name what a tap will do.
    val labelKey = when {
        isZoneSelected -> "readerlabel_DeselectZone"
        else -> "readerlabel_SelectZone"
    }
    val itemSemantics = ListSemantics(labelResolver.readerLabel(labelKey))

    // The checkbox reports only the robot title, map id and zone; the caller decides the new
    // selection.
    val checkbox = ListCheckbox(
        checked = isZoneSelected,
        enabled = !isEnabled,
        onCheckedChange = { onZoneSelectionChanged(title, selectedZoneId, zone) },
    )

    val settingsLabel = labelResolver.readerLabel("readerlabel_ChangeSettings")
    // The settings action only sets the shared flag; ZoneSettings receives the same state and uses
    // it to show its settings.
    val settingsAction = ListAction(
        onClick = { showSettings.value = true },
        contentDescription = settingsLabel,
    )

    ListRow(
        title = itemTitle,
        selection = checkbox,
        trailing = ListTrailing(settingsAction) {
            // The settings also get the zone's position and the zone count for moving it, along
            // with the robot and map ids.
            ZoneSettings(
                isEnabled = isEnabled,
                onMove = onMove,
                position = position,
                zoneCount = zoneCount,
                robotId = title,
                mapId = selectedZoneId,
                zone = zone,
                isSelected = isSelected,
                onZonePowerModeChanged = onZonePowerModeChanged,
                stateMapper = stateMapper,
                showSettings = showSettings,
            )
        },
        isDragging = isDragging,
        semantics = itemSemantics,
    )
}

/** Shows zone cleaning content for the zones that can be cleaned. */
@Composable
fun ZoneCleaningContent(
    zoneType: ZoneStates,
    items: List<ZoneMap>?,
    title: String,
    stateMapper: RobotStateMapper,
    isEnabled: Boolean,
    isSelected: Boolean,
    hasButton: Boolean,
    style: SurfaceStyle,
    onNavigateToMapOverview: () -> Unit,
    onZonePowerModeChanged: (String, Zone, CleaningMode) -> Unit,
    onZoneSelectionChanged: (String, String?, Zone) -> Unit,
    onZoneReordered: (String, String?, Pair<Int, Int>) -> Unit,
) {
    // Only AbleToDoZoneCleaning shows the zone list; every other state, including ones the empty
    // state has no texts for, goes to the empty card.
    when (zoneType) {
        ZoneStates.AbleToDoZoneCleaning -> {
            ZoneList(
                items = items,
                title = title,
                isEnabled = isEnabled,
                isSelected = isSelected,
                stateMapper = stateMapper,
                style = style,
                onZonePowerModeChanged = onZonePowerModeChanged,
                onZoneSelectionChanged = onZoneSelectionChanged,
                onZoneReordered = onZoneReordered,
            )
        }

        else -> {
            // The empty card's button, when shown, leads to the map overview.
            ZoneMapEmptyState(
                zones = zoneType,
                hasButton = hasButton,
                onButtonClick = onNavigateToMapOverview,
            )
        }
    }
}

/** Parses the cause from a JSON object. */
@Throws(JsonParseException::class)
fun parseCause(jsonObject: JsonObject): Cause = try {
    // The message and source fields are required: a missing key gives a null element, and asString
    // on it throws NullPointerException. The type and stack fields may be missing and then become
    // null.
    Cause(
        message = jsonObject["message"].asString,
        type = jsonObject["type"]?.asString,
        stack = jsonObject["stack"]?.asString,
        source = CauseSource.fromValue(jsonObject["source"].asString)
    )
} catch (e: IllegalStateException) {
    // Every caught failure is wrapped with the same message, and the original exception is kept as
    // the cause.
    throw JsonParseException("Unable to parse json into type Cause", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Cause", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Cause", e)
} catch (e: UnsupportedOperationException) {
    // Gson's asString throws this for a JSON null or an object.
    throw JsonParseException("Unable to parse json into type Cause", e)
} catch (e: NoSuchElementException) {
    // An unknown source value.
    throw JsonParseException("Unable to parse json into type Cause", e)
}

/**
 * Describes the filter of [guide] (of a dehumidifier): its name, status and expiry texts; a small
 * card shows the name only, and the citation follows where [hasDetail].
 */
@Composable
fun FilterTypeDescription(
    guide: app.dehumidifier.FilterGuide,
    isSmall: Boolean,
    hasDetail: Boolean,
    labelResolver: LabelResolver,
) {
    Column(modifier = Modifier.padding(horizontal = AppTheme.dimensions.spacingMedium)) {
        // The filter name is preferred, then the plain name; if both are null, the text is empty.
        androidx.compose.material3.Text(guide.filterName ?: guide.name.orEmpty())
        // Status and expiry texts are skipped when null; the small layout shows neither.
        if (!isSmall) {
            listOfNotNull(guide.filterStatusText, guide.filterExpiresText).forEach { androidx.compose.material3.Text(it) }
        }
        // The citation appears only when detail is requested and the guide has one.
        if (hasDetail) guide.citationText?.let { androidx.compose.material3.Text(it) }
    }
}

/**
 * The zones of a robot's map as ClimateContentLambda (variant 5) calls it: its [title], then a row per zone. A
 * tap on a row hands (title, zone, position, whether it becomes selected) to [onZoneSelectionChanged]; its mode
 * button hands (title, zone, position, [isSelected]) to [onZonePowerModeChanged]; its up button hands (title, zone,
 * position, the position above) to [onZoneReordered]. Only while [isEnabled].
 */
@Composable
fun zoneList(
    items: List<Any?>,
    title: String,
    isEnabled: Boolean,
    isSelected: Boolean,
    stateMapper: RobotStateMapper,
    zoneSelection: selection.ZoneSelection?,
    onZonePowerModeChanged: (String, Any?, Int, Any?) -> Unit,
    onZoneSelectionChanged: (String, Any?, Int, Any?) -> Unit,
    onZoneReordered: (String, Any?, Int, Any?) -> Unit,
) {
    // The title comes first, then one row per item in list order, with the index as the position
    // passed to the callbacks.
    Column(Modifier.fillMaxWidth()) {
        androidx.compose.material3.Text(title)
        items.forEachIndexed { index, zone ->
            Row(Modifier.fillMaxWidth().clickable(enabled = isEnabled) { onZoneSelectionChanged(title, zone, index, !isSelected) }.padding(8.dp)) {
                // Each row's label is the item's toString() result, weighted to fill the width
                // left by the buttons.
                androidx.compose.material3.Text(zone.toString(), Modifier.weight(1f))
                // The mode button passes isSelected as given, unlike the row tap, which passes its
                // negation.
                androidx.compose.material3.TextButton(onClick = { onZonePowerModeChanged(title, zone, index, isSelected) }, enabled = isEnabled) { androidx.compose.material3.Text("⚙") }
                // The first row has no up button; other rows ask to move to the position just
                // above.
                if (index > 0) androidx.compose.material3.TextButton(onClick = { onZoneReordered(title, zone, index, index - 1) }, enabled = isEnabled) { androidx.compose.material3.Text("↑") }
            }
        }
    }
}

/**
 * One zone row as ClimateContentLambda (variant 6) calls it: its [title] and [subtitle]; a tap hands (title, row,
 * 0, whether it becomes selected) to [onZoneSelectionChanged], its mode button (title, row, 0, [isSelected]) to
 * [onZonePowerModeChanged], its up button (title, row, 0, -1) to [onZoneReordered]. Only while [isEnabled].
 */
@Composable
fun zoneRow(
    row: zones.ZoneRowData,
    title: String,
    subtitle: String,
    stateMapper: RobotStateMapper,
    isEnabled: Boolean,
    isSelected: Boolean,
    onZonePowerModeChanged: (String, Any?, Int, Any?) -> Unit,
    onZoneSelectionChanged: (String, Any?, Int, Any?) -> Unit,
    onZoneReordered: (String, Any?, Int, Any?) -> Unit,
) {
    // clickable comes before padding in the modifier chain, so the padded area is also part of the
    // tap target; taps are ignored while not enabled.
    Row(Modifier.fillMaxWidth().clickable(enabled = isEnabled) { onZoneSelectionChanged(title, row, 0, !isSelected) }.padding(8.dp)) {
        // The title and subtitle stack in a weighted column, which keeps both buttons at the end
        // of the row.
        Column(Modifier.weight(1f)) {
            androidx.compose.material3.Text(title)
            androidx.compose.material3.Text(subtitle)
        }
        androidx.compose.material3.TextButton(onClick = { onZonePowerModeChanged(title, row, 0, isSelected) }, enabled = isEnabled) { androidx.compose.material3.Text("⚙") }
        // The up button always appears here and always sends position 0 with target -1, because
        // this row does not know its place in a list.
        androidx.compose.material3.TextButton(onClick = { onZoneReordered(title, row, 0, -1) }, enabled = isEnabled) { androidx.compose.material3.Text("↑") }
    }
}
