/*
 * Prepares data for appliance screens: a composable that fills the hero status card of a
 * WellbeingAc from its connection, alerts, wifi, filters, power and mode; a parser that turns a
 * Capabilities tree into a component map, rule entries and a program catalog; and small mappers
 * for screen names, favorite setting items and favorite headlines. parseCapabilities walks each
 * capability entry, stores mapped components under a key, and passes each eligible component to
 * buildRuleEntry, collecting the resulting pairs. Everything is returned in one Outcome, which
 * also indexes rule components by name. In the composable, a non-null HeroOverride replaces the
 * computed title, body, error flag, action visibility and action label.
 */
@file:JvmName("ApplianceUiHelpers")
package app.screens2

import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.settings.ApplianceSetting
import appliancesettings.LabeledApplianceSetting
import capabilities.ArrayComponent
import capabilities.BooleanComponent
import capabilities.BooleanProperty
import app.capabilities.Capabilities
import app.capabilities.ComponentInfo
import capabilities.NumberComponent
import capabilities.ObjectComponent
import capabilities.ReferenceComponent
import capabilities.SelectorComponent
import capabilities.StringListProperty
import core.codec.CodecException
import common.ApplianceHeroCard
import common.RuleMapper
import componentvalue.AccessLevel
import componentvalue.BooleanValue
import componentvalue.OptionKey as ComponentKey
import componentvalue.ComponentType
import componentvalue.EcpApplianceComponent
import componentvalue.LogicalComponentDetails
import componentvalue.DataSource as LogicalComponentLevel
import componentvalue.SelectorValue as SelectorOption
import componentvalue.OptionsSelector as SelectorValue
import componentvalue.StepRangeInteger
import app.connectivity2.LabelResolver
import core.LogCategory
import cycles.ProgramName
import app.capabilities2.WellbeingAc
import devicestate.AlertActionType
import app.dalvolia.model.ErrorState as AlertStatus
import devicestate.ConnectionState
import devicestate.FilterState
import wellbeing.RunState2 as PowerState
import app.home.product.SignalQuality as WifiStrength
import app.favorite.Favorite
import app.di.lambdas.FavoriteCardHeadlineData2 as FavoriteCardHeadlineData
import app.di.lambdas.FavoriteSettingItem2 as FavoriteSettingItem
import app.features.Feature
import hero.HeroOverride
import app.dispatch6.ApplianceHeroBarItem
import herobar.HeroStatus
import kotlinx.coroutines.flow.asStateFlow
import app.stepper.StepperLogger
import mapping.ComponentMapper
import app.dispatch6.Outcome
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.galririx.AcStatusPresenter
import programs.ProgramCatalog
import programs.ProgramComponents
import acs.AcsType as AcProject
import app.galririx.isOn
import app.galririx.isActive
import app.appliance4.RemoteStartHandler
import rules.Rule
import rules.RuleComponent
import rules.RuleComponentState
import rules.StateValue
import rules.Visibility
import app.text.TextKeys
import util.CollectionChecks
import util.ComponentLookup
import util.IconResources
import util.ScreenTracking
import wellbeing.ControlSource
import wellbeing.ZoneSettingType

/**
 * Draws the hero card for a WellbeingAc. The title and body are each chosen by a priority chain:
 * onboarding wait, onboarding timeout, firmware update, alert, self dry, then power and mode. The
 * hero bar always starts with the wifi item, followed by a particle filter item and an air filter
 * item when those apply. Each value the override supplies wins over the computed one.
 */
@Composable
fun showWhereToCleanScreen(
    appliance: Appliance,
    navController: NavController,
    settings: HeroOverride?,
    onHeroVisibilityChange: (Boolean) -> Unit
) {
    val actionViewModel = koinViewModel<ActionViewModel>()
    val actionViewModel1 = koinInject<LabelResolver>()
    val actionViewModel2 = koinInject<AcStatusPresenter>()
    // Any appliance that is not a WellbeingAc makes the composable return without drawing
    // anything, but only after the three injected lookups above have already run.
    val BOT_CLEANING_LAMBDA = appliance as? WellbeingAc ?: return

    val connectionState = ConnectionState.of(BOT_CLEANING_LAMBDA.connectionState)
    // This single flag feeds both the alert lookup below and hasAlertError, so an unreachable
    // device never shows an alert title or the error status.
    val unavailable = connectionState.isUnavailable()
    // Alerts are only looked at while the device is reachable
    val activeAlert = if (!unavailable) {
        BOT_CLEANING_LAMBDA.alerts.firstOrNull { it.status == AlertStatus.Active }
    } else {
        null
    }
    // This is the appliance's own flag and is read independently of the search above. The body
    // chain tests it together with activeAlert != null, and activeAlert is already null while
    // unavailable, so the alert body needs reachability as well.
    val hasActiveAlert = BOT_CLEANING_LAMBDA.hasActiveAlert
    val hasAlertError = hasActiveAlert && !unavailable

    val wifiStrength = BOT_CLEANING_LAMBDA.wifiStrength
    // Each of the five WifiStrength values picks exactly one drawable name, from the maximum icon
    // down to the no-wifi icon.
    val wifiIconRes = IconResources.drawableId(
        when (wifiStrength) {
            WifiStrength.Excellent -> "iconWifiMax"
            WifiStrength.Good -> "iconWifiHigh"
            WifiStrength.Fair -> "iconWifiMid"
            WifiStrength.Weak -> "iconWifiMin"
            WifiStrength.None -> "iconNoWifi"
        }
    )
    // The full signal icon is drawn behind the current strength unless there is no wifi at all
    val wifiBackgroundIcon: String? = if (wifiStrength == WifiStrength.None) null else "iconWifiMax"
    // With no wifi the background is null, so the wifi item is built with a null statusIconRes and
    // only the no-wifi icon is drawn.
    val wifiStatusIconRes = wifiBackgroundIcon?.let { IconResources.drawableId(it) }
    val alternativeKey = when (wifiStrength) {
        WifiStrength.Excellent -> TextKeys.of("AltText_Wifi_Excellent_Icon")
        WifiStrength.Good -> TextKeys.of("AltText_Wifi_Good_Icon")
        WifiStrength.Fair -> TextKeys.of("AltText_Wifi_Fair_Icon")
        WifiStrength.Weak -> TextKeys.of("AltText_Wifi_Weak_Icon")
        WifiStrength.None -> TextKeys.of("AltText_Wifi_Disconnected_icon")
    }
    // The accessibility text follows the same five-way choice as the icon, so the icon and the
    // text spoken for it always describe the same strength.
    val physics = actionViewModel2.labels.resolve(alternativeKey)
    val heroItems = mutableListOf(
        ApplianceHeroBarItem(
            iconRes = wifiIconRes,
            statusIconRes = wifiStatusIconRes,
            contentDescription = physics
        )
    )

    // Collecting the repository state as Compose state makes this composable read the toggles
    // again whenever the state emits, so the webshop check below follows toggle changes.
    val featureToggles = actionViewModel.repository.state.asStateFlow().collectAsState().value.featureToggles
    val webshopEnabled = featureToggles.isEnabled(BOT_CLEANING_LAMBDA.deviceType, Feature.FilterWebshop)

    val particleFilter = BOT_CLEANING_LAMBDA.particleFilter
    // A particle filter item is added only when all three hold: the filter exists, it is
    // installed, and its life is expired. A missing or not installed filter adds nothing.
    if (particleFilter != null && particleFilter.installState.isInstalled() && particleFilter.lifeState.isExpired()) {
        val label = actionViewModel2.particleFilterLabel(particleFilter, false)
        val description = actionViewModel1.resolve(TextKeys.of("Alttext_ParticleFilter_Icon"))
        heroItems.add(ApplianceHeroBarItem(iconRes = 2131166061, label = label, contentDescription = description))
    }
    val airFilter = BOT_CLEANING_LAMBDA.airFilter
    // Only the DIRTY state adds the air filter item; its label is the filter's own status text and
    // its description is the singular filter header.
    if (airFilter.state == FilterState.DIRTY) {
        val label = actionViewModel1.resolve(airFilter.statusText())
        val description = actionViewModel1.resolve(TextKeys.of("AirFilters_Header_Singular"))
        heroItems.add(ApplianceHeroBarItem(iconRes = 2131166063, label = label, contentDescription = description))
    }

    // At most one of the two texts is filled: remote text when the source is Remote, local text
    // when it is Local, and both stay empty for any other source.
    val controlSource = actionViewModel2.controlSource(BOT_CLEANING_LAMBDA.controlMode)
    val remoteControlText = if (controlSource.source == ControlSource.Remote) controlSource.text else ""
    val localControlText = if (controlSource.source == ControlSource.Local) controlSource.text else ""

    val selfCleanLatam = BOT_CLEANING_LAMBDA.selfCleanLatam
    val selfClean = BOT_CLEANING_LAMBDA.selfClean
    val power = BOT_CLEANING_LAMBDA.power
    // The first matching branch wins. For example, a powered-on, reachable device with no alert,
    // no self dry and no warm-up, whose mode is known, gets the formatted mode name and level. If
    // power is NotSet, the connection is Unknown or there is no mode, the title is empty.
    val title = settings?.title ?: run {
        val mode = BOT_CLEANING_LAMBDA.currentMode()
        val warmingUp = BOT_CLEANING_LAMBDA.isWarmingUp()
        when {
            connectionState == ConnectionState.WaitingForConnectionAfterOnboarding ->
                actionViewModel2.labels.resolve(TextKeys.of("ConnectingCloud_Header"))
            connectionState == ConnectionState.ConnectionAfterOnboardingTimeout ->
                actionViewModel2.labels.resolve(TextKeys.of("Error_Connecting_Header"))
            connectionState == ConnectionState.Updating ->
                actionViewModel2.labels.resolve(TextKeys.of("RVCStatus_FWUpgrade_Title"))
            hasAlertError -> actionViewModel2.labels.resolve(activeAlert?.title)
            selfCleanLatam.isActive() -> actionViewModel2.labels.resolve(TextKeys.of("SelfDry_Header"))
            warmingUp -> actionViewModel2.labels.resolve(TextKeys.of("Status_WarmingUp"))
            power.isOff() && selfClean.isActive() -> actionViewModel2.labels.resolve(TextKeys.of("SelfClean_Title"))
            power.isOff() -> actionViewModel2.labels.resolve(TextKeys.of("Home_Air_DeviceOff_Header"))
            // Reaching this branch already means power is not off, because both off cases above
            // return first.
            power != PowerState.NotSet && connectionState != ConnectionState.Unknown && mode != null -> {
                val level = mode.level()
                actionViewModel2.modeFormatter.format(mode.modeName, level)
            }
            else -> ""
        }
    }

    // The computed body is always a one-element list, possibly holding an empty string; only the
    // override can supply several lines.
    val bodyLines = settings?.bodyLines ?: run {
        val airQuality = BOT_CLEANING_LAMBDA.airQuality.value
        val isConnected = BOT_CLEANING_LAMBDA.info.isConnected
        val acProject = BOT_CLEANING_LAMBDA.acProject()
        val alertArgs = activeAlert?.bodyArgs
        val body = when {
            connectionState == ConnectionState.WaitingForConnectionAfterOnboarding ->
                actionViewModel2.labels.resolve(TextKeys.of("ConnectingCloud_Body"))
            connectionState == ConnectionState.ConnectionAfterOnboardingTimeout ->
                actionViewModel2.labels.resolve(TextKeys.of("Error_Connecting_Body"))
            connectionState == ConnectionState.Updating ->
                actionViewModel2.labels.resolve(TextKeys.of("AspenStatus_FWUpgrade_body"))
            // An alert whose args list is empty is resolved as plain text, and a non-empty list is
            // spread into format. With null args neither branch matches, and the chain continues
            // to the self dry and power checks.
            hasActiveAlert && activeAlert != null && alertArgs != null && alertArgs.isEmpty() ->
                actionViewModel2.labels.resolve(activeAlert.body)
            hasActiveAlert && activeAlert != null && alertArgs != null && alertArgs.isNotEmpty() ->
                actionViewModel2.labels.format(activeAlert.body, *alertArgs.toTypedArray())
            // The self dry body depends on the AC project. For any project other than these two,
            // an active self dry falls through to the later branches.
            selfCleanLatam.isActive() && acProject == AcProject.Emmanuelle ->
                actionViewModel2.labels.resolve(TextKeys.of("SelfDry_Status_Body_LATAM"))
            selfCleanLatam.isActive() && acProject == AcProject.Daiane ->
                actionViewModel2.labels.resolve(TextKeys.of("SelfDry_Status_Body_Cancel"))
            power.isOff() && selfClean.isActive() ->
                actionViewModel2.labels.resolve(TextKeys.of("SelfClean_Status_Body"))
            // Air quality text needs four things at once: power on, info reporting connected, a
            // known connection state and a non-null reading. Otherwise the body is empty.
            power.isOn() && isConnected && connectionState != ConnectionState.Unknown && airQuality != null ->
                actionViewModel2.airQualityText(airQuality)
            else -> ""
        }
        listOf(body)
    }

    // With an override only its isError decides Error; without one, Error means an active alert on
    // a reachable device.
    val status = if (if (settings != null) settings.isError else hasAlertError) HeroStatus.Error else HeroStatus.Normal
    val subtitle = actionViewModel2.statusSubtitle(BOT_CLEANING_LAMBDA)
    // Without an override, the action follows the active alert's showAction, and false when there
    // is no alert.
    val showAction = if (settings != null) {
        settings.showAction
    } else {
        when (activeAlert?.actionType) {
            // Webshop actions are only offered while the webshop feature is enabled
            AlertActionType.Webshop -> webshopEnabled && activeAlert?.showAction == true
            else -> activeAlert?.showAction ?: false
        }
    }
    // When the override has no label, the label is resolved from the active alert, which may be
    // absent.
    val actionLabel = settings?.actionLabel ?: actionViewModel1.resolve(activeAlert?.actionLabel)

    // The click lambda is recreated only when one of these five keys changes. A change to any of
    // them gives onHeroAction fresh values instead of captured stale ones.
    val onAction = remember(settings, activeAlert, actionViewModel, BOT_CLEANING_LAMBDA, navController) {
        { actionViewModel.onHeroAction(settings, activeAlert, BOT_CLEANING_LAMBDA, navController) }
    }
    // All computed parts meet here; the hero bar list holds the wifi item first, then any filter
    // items in the order they were added.
    ApplianceHeroCard(
        applianceName = BOT_CLEANING_LAMBDA.name,
        onHeroVisibilityChange = onHeroVisibilityChange,
        title = title,
        status = status,
        localControlText = localControlText,
        remoteControlText = remoteControlText,
        subtitle = subtitle,
        bodyLines = bodyLines,
        showAction = showAction,
        actionLabel = actionLabel,
        onAction = onAction,
        heroBarItems = heroItems
    )
}

/**
 * Builds the rule engine entry for one component, or returns null. Null comes back for names
 * starting with the cycle memory or cycle personalization prefix (matched case-sensitively) and
 * for triggers that are not boolean, number or selector components. The current value is looked up
 * in map by the bare name; a missing entry or a value of another type leaves the state value null,
 * but the entry is still built.
 */
fun buildRuleEntry(
    name: String,
    trigger: ComponentInfo,
    map: LinkedHashMap<String, EcpApplianceComponent>
): Pair<RuleComponent, Array<Rule>>? {
    var entry: Pair<RuleComponent, Array<Rule>>? = null
    if (!name.startsWith(ComponentKey.CycleMemoryPrefix.key, ignoreCase = false) &&
        !name.startsWith(ComponentKey.CyclePersonalization.key, ignoreCase = false)
    ) {
        val component = map[name]
        // Access is derived from both the trigger's access and its hidden flag, and the same state
        // is stored as both halves of the StateValue.
        val accessState = RuleMapper.accessOf(trigger.access, trigger.hidden)
        val access = StateValue(accessState, accessState)
        val hidden = trigger.hidden
        // A null hidden flag leaves visibility null rather than defaulting to VISIBLE.
        val visibilityState = if (hidden != null) {
            if (hidden) Visibility.HIDDEN else Visibility.VISIBLE
        } else {
            null
        }
        val visibility = StateValue(visibilityState, visibilityState)
        val state = when (trigger) {
            is BooleanComponent -> {
                val booleanValue = component?.value as? BooleanValue
                val current = booleanValue?.value
                // Both halves of each StateValue start equal to the value read at parse time.
                RuleComponentState(value = StateValue(current, current), access = access, visibility = visibility)
            }
            is NumberComponent -> {
                val rangeValue = component?.value as? StepRangeInteger
                val current = rangeValue?.current
                RuleComponentState(value = StateValue(current, current), access = access, visibility = visibility)
            }
            is SelectorComponent -> {
                // For a selector both the selected key and the full option list go into the state,
                // each duplicated into both StateValue halves.
                val selectorValue = component?.value as? SelectorValue
                val selected = selectorValue?.selected
                val options = selectorValue?.options
                RuleComponentState(
                    value = StateValue(selected, selected),
                    options = StateValue(options, options),
                    access = access,
                    visibility = visibility
                )
            }
            else -> null
        }
        if (state != null) {
            val ruleComponent = RuleComponent(name, state)
            val rules = ArrayList<Rule>()
            // Each trigger gives at most one rule, so the array has no more rules than the trigger
            // has triggers and may be empty.
            for (condition in trigger.triggers) {
                val rule = try {
                    val ruleCondition = RuleMapper.conditionOf(condition, name)
                    Rule(ruleCondition, RuleMapper.actionsOf(condition, ruleCondition))
                } catch (e: CodecException) {
                    // A trigger that fails to convert is printed with its conditions and dropped;
                    // the other triggers of the same component still produce rules.
                    println("RULE_ENGINE Cannot convert trigger: $name with conditions: ${condition.conditions}")
                    null
                }
                if (rule != null) {
                    rules.add(rule)
                }
            }
            entry = Pair(ruleComponent, rules.toTypedArray())
        }
    }
    return entry
}

/**
 * Walks every top-level capability entry in map order. A nested map is read in two ways: as a
 * logical level of components, and as a selector whose options are the map's keys. A plain
 * ComponentInfo that is not an object, array or reference component becomes one component; any
 * other entry is skipped. Rule entries are gathered along the way, and the program catalog is
 * built after the walk.
 */
fun parseCapabilities(capabilities: Capabilities, applianceId: String, logService: StepperLogger): Outcome {
    val mutableMap = LinkedHashMap<String, EcpApplianceComponent>()
    val list = ArrayList<Pair<RuleComponent, Array<Rule>>>()
    val capabilityMap = capabilities.components
    for (entry in capabilityMap.entries) {
        val value = entry.value
        if (value is Map<*, *>) {
            // A nested map of components belonging to one logical level
            val componentMap: Map<String, ComponentInfo>? = try {
                if (value !is Map<*, *>) {
                    throw IllegalArgumentException("This object $value cannot be cast to Map")
                }
                val pairs = ArrayList<Pair<String, ComponentInfo>>(value.size)
                for (item in value.entries) {
                    val key = item.key
                    if (key !is String) {
                        throw IllegalArgumentException("Key ${item.key?.let { it::class }} cannot be cast to ${String::class}")
                    }
                    val component = item.value
                    if (component !is ComponentInfo) {
                        throw IllegalArgumentException(
                            "Value ${item.value?.let { it::class }} cannot be cast to ${ComponentInfo::class}"
                        )
                    }
                    pairs.add(Pair(key, component))
                }
                pairs.toMap()
            } catch (e: IllegalArgumentException) {
                null
            }
            if (componentMap != null) {
                // The level is derived from the top-level key and gives the prefix for every path
                // stored below.
                val level = LogicalComponentLevel.fromKey(entry.key)
                val levelComponents = LinkedHashMap<String, EcpApplianceComponent>()
                val componentsByName = LinkedHashMap<String, EcpApplianceComponent>()
                for ((name, component) in componentMap) {
                    val componentValue = ComponentMapper.value(component, null)
                    val details = ComponentMapper.details(level.path, component)
                    // The stored key is the level path, a slash and the name, with the network
                    // interface path and its slash removed, ignoring case. So a component named x
                    // at the network interface level is stored as x, while at other levels it
                    // keeps its prefix.
                    val path = "${level.path}/$name".replace(
                        "${LogicalComponentLevel.NetworkInterface.path}/",
                        "",
                        ignoreCase = true
                    )
                    levelComponents[path] = EcpApplianceComponent(name, componentValue, details)
                    // This second map points at the same component under its bare name, because
                    // buildRuleEntry looks components up by name, not by path.
                    componentsByName[name] = levelComponents.getValue(path)
                }
                mutableMap.putAll(levelComponents)
                // Rules are built only after the whole level is mapped, so every name of this
                // level can be found in componentsByName.
                for ((name, component) in componentMap) {
                    val ruleEntry = buildRuleEntry(name, component, componentsByName)
                    if (ruleEntry != null) {
                        list.add(ruleEntry)
                    }
                }
            }

            // The same map read as selector options with their properties
            val componentName = entry.key
            val optionsMap = value
            // Each value must itself be a map with String keys and non-null values. Any other
            // shape gives null, and no selector component is stored under this key.
            val selectorOptions: Map<String, Map<String, Any>>? = try {
                if (optionsMap !is Map<*, *>) {
                    throw IllegalArgumentException("This object $optionsMap cannot be cast to Map")
                }
                val pairs = ArrayList<Pair<String, Map<String, Any>>>(optionsMap.size)
                for (option in optionsMap.entries) {
                    val optionKey = option.key
                    if (optionKey !is String) {
                        throw IllegalArgumentException("Key ${option.key?.let { it::class }} cannot be cast to ${String::class}")
                    }
                    val properties = option.value
                    if (properties !is Map<*, *>) {
                        throw IllegalArgumentException("Value ${option.value?.let { it::class }} cannot be cast to ${Map::class}")
                    }
                    if (properties !is Map<*, *>) {
                        throw IllegalArgumentException("This object $properties cannot be cast to Map")
                    }
                    val propertyPairs = ArrayList<Pair<String, Any>>(properties.size)
                    for (property in properties.entries) {
                        val propertyKey = property.key
                        if (propertyKey !is String) {
                            throw IllegalArgumentException(
                                "Key ${property.key?.let { it::class }} cannot be cast to ${String::class}"
                            )
                        }
                        val propertyValue = property.value
                        if (propertyValue == null) {
                            throw IllegalArgumentException(
                                "Value ${property.value?.let { it::class }} cannot be cast to ${Any::class}"
                            )
                        }
                        propertyPairs.add(Pair(propertyKey, propertyValue))
                    }
                    pairs.add(Pair(optionKey, propertyPairs.toMap()))
                }
                pairs.toMap()
            } catch (e: IllegalArgumentException) {
                null
            }
            val selectorComponent: EcpApplianceComponent?
            if (selectorOptions == null) {
                selectorComponent = null
            } else {
                val options = ArrayList<SelectorOption>(selectorOptions.size)
                for ((optionKey, properties) in selectorOptions) {
                    // A property counts as disabled only when it is a BooleanProperty holding
                    // true; a missing property or any other type leaves the option enabled.
                    val disabled = properties["disabled"]
                    val isDisabled = if (disabled != null) {
                        (disabled as? BooleanProperty)?.value ?: false
                    } else {
                        false
                    }
                    options.add(SelectorOption(optionKey, isDisabled))
                }
                // The selector starts with its options only; both string fields are left empty.
                val selectorValue = SelectorValue(options, "", "")
                val details = LogicalComponentDetails(
                    ComponentType.Selector,
                    LogicalComponentLevel.fromKey(componentName),
                    AccessLevel.ReadWrite,
                    false
                )
                selectorComponent = EcpApplianceComponent(componentName, selectorValue, details)
            }
            if (selectorComponent != null) {
                var component: EcpApplianceComponent = selectorComponent
                // Only the Program entry is reordered; every other selector is stored with its
                // options in map order.
                if (entry.key == ComponentKey.Program.key) {
                    val programValue = component.value
                    if (programValue is SelectorValue) {
                        // Programs are sorted by the order the appliance reports
                        val programsOrder = (capabilityMap[ComponentKey.ProgramsOrder.key] as? StringListProperty)?.values
                            ?: emptyList()
                        val programKeys = programValue.options.map { it.key }.toSet()
                        // The order list drives the result, and keys with no matching option are
                        // dropped. For example, options A, B, C with order C, A, X give C then A,
                        // and B is counted as missing.
                        val orderedOptions = programsOrder.mapNotNull { programKey ->
                            programValue.options.firstOrNull { it.key == programKey }
                        }
                        val availableOptions = orderedOptions.filter { programKeys.contains(it.key) }
                        val missingPrograms = programKeys.toSet().subtract(programsOrder.toSet())
                        // This is true only when exactly one program is absent from the order list
                        // and that program is SteamRefresh.
                        val onlySteamRefreshMissing = if (CollectionChecks.isSingle(missingPrograms)) {
                            missingPrograms.first().equals(ProgramName.SteamRefresh.key, ignoreCase = false)
                        } else {
                            false
                        }
                        val options = programValue.options
                        // When the counts differ, the mismatch is logged and the options keep
                        // their map order. For example, options A, B, C with order C, A and B
                        // missing are logged. With SteamRefresh as the only missing program, the
                        // sorted list is used and SteamRefresh is left out.
                        if (programsOrder.size != options.size && !onlySteamRefreshMissing) {
                            val diff = programKeys.toSet().subtract(programsOrder.toSet()).joinToString()
                            logService.log(
                                "Sorted Program components size (${programsOrder.size}) is not equal to Program component size (${options.size}) diff = $diff",
                                category = LogCategory.General,
                                applianceId = applianceId
                            )
                        } else {
                            component = component.copy(value = programValue.copy(options = availableOptions))
                        }
                    }
                }
                // The selector is stored under the raw top-level key, not under a level path.
                mutableMap[entry.key] = component
            }
        } else if (value is ComponentInfo && value !is ObjectComponent && value !is ArrayComponent &&
            value !is ReferenceComponent
        ) {
            // A plain component is keyed by its bare name. The rule lookup then receives the whole
            // map built so far, which already holds this component.
            val name = entry.key
            val componentValue = ComponentMapper.value(value, null)
            val details = ComponentMapper.details(name, value)
            mutableMap[name] = EcpApplianceComponent(name, componentValue, details)
            val ruleEntry = buildRuleEntry(entry.key, value, mutableMap)
            if (ruleEntry != null) {
                list.add(ruleEntry)
            }
        }
    }

    // The catalog is built from the stored Program selector, so it follows the sorted order when
    // sorting was applied.
    val programComponent = ComponentLookup.find(mutableMap, ComponentKey.Program)
    val programOptions = (programComponent?.value as? SelectorValue)?.options
    val programCatalog = if (programOptions != null) {
        val programKeys = programOptions.map { it.key }
        ProgramCatalog(
            programKeys.map { programKey ->
                val programCapabilities = capabilities.componentsOf(ComponentKey.Program.key, programKey) ?: emptyMap()
                ProgramComponents(
                    programKey,
                    programCapabilities.map { (name, component) ->
                        val componentValue = ComponentMapper.value(component, null)
                        val details = ComponentMapper.details(name, component)
                        EcpApplianceComponent(name, componentValue, details)
                    }
                )
            }
        )
    } else {
        ProgramCatalog(emptyList())
    }
    // If two rule components share a name, the later one in the list wins in this index.
    val rulesByName = list.associateBy({ it.first.name }, { it.first })
    // The Outcome gets an empty map and an empty string for its other two slots.
    return Outcome(capabilities, mutableMap, list, rulesByName, emptyMap(), "", programCatalog)
}

/**
 * Returns the analytics screen name for the appliance type, and an empty string for any type not
 * listed.
 */
fun Appliance.screenNameFor(): String {
    var screenName = ""
    when (this.type) {
        ApplianceType.Oven -> {
            ScreenTracking.withPrefix(AnalyticsEvent(6, "screen_view", null), "RemoteView.")
            val categoryCode = this.type?.category?.code
            if (categoryCode != null) {
                screenName = categoryCode
            }
            // For example, a category code OV gives RemoteView.Main.OV; with no code the name ends
            // in a bare dot.
            val suffix = ".$screenName"
            ScreenTracking.forAppliance(AnalyticsEvent(6, "screen_view", null), this)
            screenName = "RemoteView.Main$suffix"
        }
        ApplianceType.WasherDryer, ApplianceType.WashingMachine, ApplianceType.TumbleDryer -> {
            // The applianceCode placeholder stays in the returned name literally; nothing here
            // fills it in.
            screenName = "Home.ExpandedView" + ".Main.[applianceCode]"
            "Home.ExpandedView" + ".ProgramView.[applianceCode]"
            "Home.ExpandedView" + ".SelectAnticrease.[applianceCode]"
            "Home.ExpandedView" + ".StartTimeToDry.[applianceCode]"
            "Home.ExpandedView" + ".SelectTimeToDry.[applianceCode]"
            "Home.ExpandedView" + ".ActivateRemoteStart.[applianceCode]"
            RemoteStartHandler.buildRemoteKey("Start")
            RemoteStartHandler.buildRemoteKey("Stop")
            RemoteStartHandler.buildRemoteKey("Resume")
            RemoteStartHandler.buildRemoteKey("Start_Oko")
        }
        ApplianceType.WellbeingA9 -> screenName = "RVC Not yet tracked"
        else -> {}
    }
    return screenName
}

/**
 * Maps each setting to one item in the same order, into a list pre-sized to the input size. The
 * title is centered only for the map setting selection. A labeled setting with a non-empty
 * accessibility label uses that label; every other case falls back to the setting name.
 */
fun List<ApplianceSetting>.toSettingItems(): ArrayList<FavoriteSettingItem> {
    return this.mapTo(ArrayList(size)) { setting ->
        FavoriteSettingItem(
            icon = IconResources.drawableId(setting.iconName),
            title = setting.settingName,
            titleCentered = setting.selection == ZoneSettingType.MapSetting.key,
            settingIcon = setting.settingIcon,
            settingNameAccessibilityLabel = if (setting is LabeledApplianceSetting) {
                setting.settingNameAccessibilityLabel.takeIf { it.isNotEmpty() } ?: setting.settingName
            } else {
                setting.settingName
            }
        )
    }
}

/**
 * Builds the headline with the slot text first, a fixed 4, then the favorite name, and no fourth
 * value.
 */
fun Favorite.toDisplayModel(): FavoriteCardHeadlineData {
    val favoriteName = this.favoriteName
    val slotText = this.slotText
    return FavoriteCardHeadlineData(slotText, 4, favoriteName, null)
}

/**
 * The status card of [appliance] (app.lambdas.ActionContent draws it): its name and its connection
 * state; a tap hands the appliance to [onAction]. [navController] and [viewModel] are the caller's.
 */
@Composable
fun DeviceStatusCard(appliance: Appliance, navController: NavController, viewModel: options.OptionsList?, onAction: (Any?) -> Unit) =
    DeviceStatusCardContent(appliance, onAction)
