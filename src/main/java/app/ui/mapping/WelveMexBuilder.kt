/*
 * Builds the appliance's menu groups by taking the care group from CareMenuOptions and appending
 * options that depend on the appliance's type, features and current component state.
 * buildMenuItems gets the base groups, asks buildTypeDependentItems for the extra options and
 * merges them into the CARE group only. buildTypeDependentItems walks the feature list first, then
 * adds the pelrovo, scheduler, shortcut, personalisation and restore-defaults entries, and calls
 * buildShortcutItem along the way. The injected component filter decides whether the shortcut
 * entry is offered and supplies the repository that counts shortcuts. All three builders are
 * suspend functions, because building the shortcut entry suspends.
 */
package app.ui.mapping

import app.appliance.model.Appliance
import app.evlator.ApplianceComponentFilter
import app.connectivity2.LogTag
import app.connectivity2.ResourceStrings
import appliances.ExtraRinseTabsAppliance
import appliances.MenuAppliance
import capabilities.SoftPlusCapable
import capabilities.SoundsCapable
import capabilities.WaterSoftenerCapable
import capabilities.WifiCapable
import components.AnyArrayValue as ArrayValue
import components.BinaryValue
import componentvalue.BooleanValue
import components.DecimalValue
import componentvalue.OptionKey as FeatureType
import components.NumericValue
import components.SelectionValue
import components.StructValue
import componentvalue.Text as TextValue
import extensions.featureTitleKey
import extensions.findComponent
import extensions.statusText
import extensions.toggleText
import extrarinse.ExtraRinseDefault
import features.BooleanFeature
import features.NumericFeature
import features.RemoteControlAppliance
import features.SelectionFeature
import helpers.findFeature
import helpers.hasAutodose
import meatball.DefaultOptionStyle
import meatball.MeatballGroup
import meatball.MeatballOption
import meatball.MeatballOptionType
import meatball.MeatballSection
import meatball.NoIndicator
import meatball.SubMenuOptionStyle
import meatball.WarningIndicator
import menu.ApplianceMenuOptions
import rinse.ExtraRinseToggleAppliance
import app.api.TextKey
import app.ui.mapping.supportsShortcut

/**
 * applianceSupport is read only when building the shortcut entry, both for the support check and
 * for the repository lookup that counts shortcuts.
 */
class WelveMexBuilder(
    private val applianceSupport: ApplianceComponentFilter,
    connectivityManager: LogTag
) {
    /**
     * The result keeps the base groups in their order, and only the group whose id equals the CARE
     * section string gets the extra options after its own. For example, a care group holding just
     * the care option plus [Pelrovo, SchedulerSettings] becomes one group of three options in that
     * order.
     */
    suspend fun buildMenuItems(
        appliance: Appliance,
        applianceOptions: ApplianceMenuOptions,
        careOptions: CareMenuOptions
    ): List<MeatballGroup> {
        // Get base care options with their common options
        val baseCareOptions = careOptions.buildCareOptions(applianceOptions)

        // Build type-dependent items
        val typeDependentItems = buildTypeDependentItems(appliance, applianceOptions)

        // Create a copy of base options with added type-dependent items
        val result = baseCareOptions.map { group ->
            if (group.id == MeatballSection.CARE.toString()) {
                // Create a new group with the same ID but including type-dependent options
                group.copy(
                    options = group.options + typeDependentItems
                )
            } else {
                // Groups other than CARE pass through untouched. With the shown care builder there
                // are none, because it returns a single CARE group.
                group
            }
        }

        // The result has the same number of groups as the base list. If no group has the CARE id,
        // the type-dependent options are dropped.
        return result
    }

    /**
     * Returns null when the filter rejects the appliance, so callers can add the entry only if it
     * exists.
     */
    suspend fun buildShortcutItem(
        appliance: Appliance
    ): MeatballOption? {
        // The repository lookup and shortcut count run only on the supported branch. The count is
        // shown as plain text, so 3 shortcuts become the subtitle "3".
        return if (applianceSupport.supportsShortcut(appliance)) {
            MeatballOption(
                group = DefaultOptionStyle,
                type = MeatballOptionType.ShowApplianceShortcut,
                title = ResourceStrings.getString(TextKey.keyOf("ApplianceShortcut_Title")),
                titleResId = "WelveMexView appliance shortcut button",
                titleText = applianceSupport.repositories.repositoryFor(appliance).countShortcuts(appliance).toString()
            )
        } else null
    }

    /**
     * Options follow the appliance's feature list order, then pelrovo, scheduler, shortcut,
     * program personalisation and restore defaults. A feature listed twice adds its option twice.
     */
    suspend fun buildTypeDependentItems(
        appliance: Appliance,
        applianceOptions: ApplianceMenuOptions
    ): List<MeatballOption> {
        // Appliances without menu support get no extra options, so buildMenuItems leaves the care
        // group with just its base options.
        if (appliance !is MenuAppliance) return emptyList()

        return buildList {
            // The when has no else branch, so feature keys that are not listed add nothing.
            // Matching keys add their options in the order of the feature list.
            appliance.features().list().forEach { feature ->
                when (feature.key()) {
                    // An option is added only if the appliance also offers remote control and
                    // remoteControl() returns a value. Otherwise this key adds nothing.
                    FeatureType.PersistentRemoteControl.key() -> {
                        (appliance as? RemoteControlAppliance)?.remoteControl()?.let { remote ->
                            add(
                                MeatballOption(
                                    group = DefaultOptionStyle,
                                    type = MeatballOptionType.PersistentRemoteControl,
                                    title = remote.state.displayName(),
                                    titleResId = "WelveMexTypeDependent persistent remote control button",
                                    titleText = remote.statusText()
                                )
                            )
                        }
                    }
                    FeatureType.EndOfCycleSound.key() -> {
                        // The key alone is not enough. The appliance must also be SoundsCapable,
                        // and the subtitle comes from the label key of the currently selected
                        // sound.
                        if (appliance is SoundsCapable) {
                            add(
                                MeatballOption(
                                    group = DefaultOptionStyle,
                                    type = MeatballOptionType.ChangeSound,
                                    title = ResourceStrings.getString(TextKey.keyOf("Menuitem_ApplianceSounds")),
                                    titleResId = "WelveMexTypeDependent appliance sounds button",
                                    titleText = ResourceStrings.getString(appliance.sounds().selected?.labelKey())
                                )
                            )
                        }
                    }
                    FeatureType.WaterHardness.key() -> {
                        // The shared option builder decides availability. A null result adds
                        // nothing.
                        applianceOptions.waterHardnessOption(appliance)?.let { add(it) }
                    }
                    FeatureType.WaterElneto.key() -> {
                        // When no water elneto value is selected, the subtitle falls back to an
                        // empty string.
                        if (appliance is WaterSoftenerCapable) {
                            add(
                                MeatballOption(
                                    group = DefaultOptionStyle,
                                    type = MeatballOptionType.ChangeWaterElneto,
                                    title = ResourceStrings.getString(TextKey.keyOf("WaterElneto_Header")),
                                    titleResId = "WelveMexTypeDependent water elneto button",
                                    titleText = appliance.elneto().selected?.labelKey()?.let { ResourceStrings.getString(it) } ?: ""
                                )
                            )
                        }
                    }
                    // As with water hardness, a null result from the shared builder skips the
                    // entry.
                    FeatureType.DisplayBrightness.key() -> {
                        applianceOptions.displayBrightnessOption(appliance)?.let { add(it) }
                    }
                    FeatureType.DefaultExtraRinse.key() -> {
                        // The feature is looked up again by type in the full list instead of using
                        // the loop variable. Its option count then picks the presentation.
                        val defaultExtraRinseFeature = findFeature(FeatureType.DefaultExtraRinse, appliance.features().list())
                        // The toggle form needs three things: the feature is found, it has exactly
                        // two options, and the appliance supports the toggle. Otherwise a
                        // tabs-capable appliance gets the tabs form. For example, a feature with
                        // three options on a tabs appliance shows tabs, and if neither interface
                        // fits, nothing is added.
                        if (defaultExtraRinseFeature != null && ExtraRinseDefault.options(defaultExtraRinseFeature).size == 2 && appliance is ExtraRinseToggleAppliance) {
                            add(
                                MeatballOption(
                                    group = DefaultOptionStyle,
                                    type = MeatballOptionType.ExtraRinseDefaultToggle,
                                    title = ResourceStrings.getString(featureTitleKey(FeatureType.DefaultExtraRinse.key(), appliance.modelInfo())),
                                    titleResId = "WelveMexTypeDependent extra rinse default button",
                                    titleText = appliance.extraRinseDefault().toggleText()
                                )
                            )
                        } else if (appliance is ExtraRinseTabsAppliance) {
                            // The tabs subtitle is the label of the currently selected extra-rinse
                            // value.
                            add(
                                MeatballOption(
                                    group = DefaultOptionStyle,
                                    type = MeatballOptionType.ExtraRinseDefaultTabs,
                                    title = ResourceStrings.getString(featureTitleKey(FeatureType.DefaultExtraRinse.key(), appliance.modelInfo())),
                                    titleResId = "WelveMexTypeDependent extra rinse default button",
                                    titleText = ResourceStrings.getString(appliance.extraRinse().selected.labelKey())
                                )
                            )
                        }
                    }
                    FeatureType.NetworkInterfaceAlwaysOn.key() -> {
                        // Only Wi-Fi capable appliances get this entry. Its subtitle is the label
                        // of the current Wi-Fi setting state.
                        if (appliance is WifiCapable) {
                            add(
                                MeatballOption(
                                    group = DefaultOptionStyle,
                                    type = MeatballOptionType.WifiAlwaysOn,
                                    title = ResourceStrings.getString(TextKey.keyOf("WiFiOn_Title")),
                                    titleResId = "WelveMexTypeDependent wifi always on button",
                                    titleText = ResourceStrings.getString(appliance.wifiSetting().stateLabel)
                                )
                            )
                        }
                    }
                    FeatureType.DefaultSoftPlus.key() -> {
                        // Only soft-plus capable appliances get this entry. The title key is
                        // resolved without model info, unlike the extra-rinse title.
                        if (appliance is SoftPlusCapable) {
                            add(
                                MeatballOption(
                                    group = DefaultOptionStyle,
                                    type = MeatballOptionType.DefaultSoftPlusToggle,
                                    title = ResourceStrings.getString(featureTitleKey(FeatureType.DefaultSoftPlus.key(), null)),
                                    titleResId = "WelveMexTypeDependent extra rinse default button",
                                    titleText = appliance.softPlusDefault().toggleText()
                                )
                            )
                        }
                    }
                }
            }

            // The pelrovo entry depends on the live component state, not on the feature list, so
            // it shows even when no feature key above matched.
            val components = appliance.state().components
            if (hasAutodose(components)) {
                // The component is wrapped according to its value type, but the safe cast keeps
                // only the boolean wrapper. Selection or numeric values therefore end up as null,
                // the same as a missing component or an unsupported value type.
                val tankAReserve = findComponent(components, FeatureType.PelrovoTankAReserveState)?.let { component ->
                    when (component.value) {
                        is SelectionValue -> SelectionFeature(component)
                        is NumericValue -> NumericFeature(0, true, component)
                        is BooleanValue -> BooleanFeature(component)
                        is TextValue, is DecimalValue, is StructValue, is ArrayValue, is BinaryValue -> null
                        // A component with no value yields no feature, so the tank counts as not
                        // in reserve.
                        null -> null
                    }
                } as? BooleanFeature
                // A missing or non-boolean tank A component counts as false.
                val tankAReserveState = tankAReserve?.value ?: false
                // markRead runs only when a boolean feature exists, and only after its value has
                // been read.
                tankAReserve?.markRead()

                // Tank B goes through the same wrapping and cast as tank A, so the same value
                // types are dropped.
                val tankBReserve = findComponent(components, FeatureType.PelrovoTankBReserveState)?.let { component ->
                    when (component.value) {
                        is SelectionValue -> SelectionFeature(component)
                        is NumericValue -> NumericFeature(0, true, component)
                        is BooleanValue -> BooleanFeature(component)
                        is TextValue, is DecimalValue, is StructValue, is ArrayValue, is BinaryValue -> null
                        null -> null
                    }
                } as? BooleanFeature
                // A missing or non-boolean tank B component counts as false, so a single tank in
                // reserve still triggers the warning.
                val tankBReserveState = tankBReserve?.value ?: false
                // Tank B is marked read after its value is read, as with tank A.
                tankBReserve?.markRead()

                // Flag the pelrovo entry when either tank reports its reserve state
                val anyTankInReserve = tankAReserveState || tankBReserveState
                // The pelrovo entry is always added once pelrovo is present. Reserve only
                // changes the indicator, from none to a warning.
                add(
                    MeatballOption(
                        group = SubMenuOptionStyle(false),
                        indicator = if (anyTankInReserve) WarningIndicator else NoIndicator,
                        type = MeatballOptionType.Pelrovo,
                        title = ResourceStrings.getString(TextKey.keyOf("Pelrovo_Header")),
                        titleResId = ""
                    )
                )
            }

            val features = appliance.features()
            val hasDelayedStart = features.delayedStart() != null
            val hasEndTime = features.endTime() != null
            // One scheduler entry is added if either scheduling feature exists. An appliance that
            // offers only an end time still gets exactly one entry.
            if (hasDelayedStart || hasEndTime) {
                add(
                    MeatballOption(
                        group = SubMenuOptionStyle(false),
                        type = MeatballOptionType.SchedulerSettings,
                        title = ResourceStrings.getString(TextKey.keyOf("StartLater_Header")),
                        titleResId = "WelveMexTypeDependent scheduler settings"
                    )
                )
            }

            // The shortcut entry sits after the scheduler and before personalisation. It is
            // skipped when buildShortcutItem returns null.
            buildShortcutItem(appliance)?.let { add(it) }

            // Personalisation uses the sub-menu style, like the pelrovo and scheduler entries.
            if (appliance.hasProgramPersonalisation()) {
                add(
                    MeatballOption(
                        group = SubMenuOptionStyle(false),
                        type = MeatballOptionType.ProgramPersonalisation,
                        title = ResourceStrings.getString(TextKey.keyOf("AppliancePrograms_Title")),
                        titleResId = "WelveMexTypeDependent program personalisation button"
                    )
                )
            }

            // Restore defaults is always the last type-dependent option when present. It uses the
            // default style, unlike the sub-menu entries above it.
            if (appliance.hasRestoreDefaults()) {
                add(
                    MeatballOption(
                        group = DefaultOptionStyle,
                        type = MeatballOptionType.ShowRestoreDefault,
                        title = ResourceStrings.getString(TextKey.keyOf("RestoreDefaults_Title")),
                        titleResId = "WelveMexView restore default button"
                    )
                )
            }
        }
    }
}
