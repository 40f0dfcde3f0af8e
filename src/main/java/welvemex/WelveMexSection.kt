/*
 * Builds one section of an appliance settings menu and is used as a function that appends MenuItem
 * entries to a list supplied by the caller. The appliance, the shared items and the filter item
 * builders all come from the WelveMexTypeDependent it holds. Section 0 appends the shared item,
 * then setting entries chosen by appliance type (Refrigerator, Dishwasher, Hob or Hood). Every
 * other section value appends filter entries, mostly by calling the menu's filter builders and
 * keeping those that return non-null. Entries are only appended, so items already in the list stay
 * in front, and the order follows the order of the branches.
 */
package welvemex

import autobreeze.AutoBreezeSettings
import dishwasher.Dishwasher
import dishwasher.DisplayBrightness
import app.appliance.model.ProductFamily
import dishwasher.ProductVariant
import dishwasher.WaterHardness
import filters.ProduceKeeperSupport
import hob.Hob
import hob.HobSoundMode
import hobtype.HobType
import app.brightness.FilterKind as FilterType
import hood.Hood
import hood.EvsaTecKind
import hood.EvsaTecState
import app.brightness.OnOffState as SwitchState
import app.text.TextKeys
import meatball.ApplianceFlag as ArrowTrailing
import meatball.RoutineListState as MenuAction
import menumodel.MenuItem
import menumodel.NamedIcon
import menumodel.ValueTrailing
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import refrigerator.Refrigerator
import texts.Texts

/**
 * Fills a menu list for [menu]: section 0 adds the settings entries, any other section the filter entries.
 */
class WelveMexSection(
    val menu: WelveMexTypeDependent,
    val section: Int,
) : (MutableList<MenuItem>) -> Unit {

    /**
     * The appliance's properties are read on each call, so one instance can fill fresh lists
     * repeatedly and each list reflects the appliance state at that moment.
     */
    override fun invoke(list: MutableList<MenuItem>) {
        // Any section other than 0, including negative values, takes the filter branch. An
        // appliance of a type not matched below adds nothing in either branch.
        when (section) {
            0 -> {
                val appliance = menu.appliance
                val sharedItems = menu.sharedItems
                if (appliance is Refrigerator) {
                    // For each of the four matched appliance types the shared item is added first,
                    // so it always heads section 0 for them.
                    list.add(sharedItems.sharedItem())
                    // A fridge without sound settings gets no sounds entry; the null result is
                    // skipped by the check below.
                    val soundsItem = if (appliance.soundSettings != null) {
                        MenuItem(
                            trailing = ArrowTrailing(false),
                            action = MenuAction.ChangeSound,
                            title = Texts.resolve(TextKeys.of("Menuitem_ApplianceSounds")),
                            testTag = "WelveMexTypeDependent sounds button",
                        )
                    } else {
                        null
                    }
                    if (soundsItem != null) {
                        list.add(soundsItem)
                    }
                    // The energy entry is shown only when the fridge reports energy settings. It
                    // always follows the sounds entry when both exist.
                    val energyItem = if (appliance.energySettings != null) {
                        MenuItem(
                            trailing = ArrowTrailing(false),
                            action = MenuAction.ShowEnergySettings,
                            title = Texts.resolve(TextKeys.of("MenuItem_LightsAndControls")),
                            testTag = "WelveMexView energy settings",
                        )
                    } else {
                        null
                    }
                    if (energyItem != null) {
                        list.add(energyItem)
                    }
                } else if (appliance is Dishwasher) {
                    list.add(sharedItems.sharedItem())
                    // An UNKNOWN hardness drops the entry before the model is looked at. Otherwise
                    // the model check below can still remove it.
                    val waterHardnessItem = if (appliance.waterHardness() != WaterHardness.UNKNOWN) {
                        // Missing model details or codes are passed to fromCode as an empty string
                        // rather than null. Product family and variant are both read from the same
                        // modelDetails.
                        val family = ProductFamily.fromCode(appliance.modelDetails()?.productCode ?: "")
                        // SUPEX models of the MWO variant offer no water hardness setting
                        if (family == ProductFamily.SUPEX &&
                            ProductVariant.fromCode(appliance.modelDetails()?.variantCode ?: "") == ProductVariant.MWO
                        ) {
                            null
                        } else {
                            // The trailing value is the current hardness as given by
                            // displayValue().
                            MenuItem(
                                trailing = ValueTrailing,
                                action = MenuAction.ChangeWaterHardness,
                                title = Texts.resolve(TextKeys.of("MenuItem_WaterHardness")),
                                testTag = "WelveMexTypeDependent water hardness button",
                                value = appliance.waterHardness().displayValue(),
                            )
                        }
                    } else {
                        null
                    }
                    if (waterHardnessItem != null) {
                        list.add(waterHardnessItem)
                    }
                    // The brightness value is level() turned into text with toString, not a
                    // resolved label.
                    val brightnessItem = if (appliance.displayBrightness() != DisplayBrightness.UNKNOWN) {
                        MenuItem(
                            trailing = ValueTrailing,
                            action = MenuAction.ChangeDisplayBrightness,
                            title = Texts.resolve(TextKeys.of("MenuItem_DisplayBrightness")),
                            testTag = "WelveMexTypeDependent display brightness button",
                            value = appliance.displayBrightness().level().toString(),
                        )
                    } else {
                        null
                    }
                    if (brightnessItem != null) {
                        list.add(brightnessItem)
                    }
                } else if (appliance is Hob) {
                    list.add(sharedItems.sharedItem())
                    // Hobs with an integrated extractor get no sounds entry here. The product code
                    // may be null and is passed to HobType.fromCode as it is.
                    val soundsItem = if (!HobType.fromCode(appliance.modelInfo?.productCode).hasIntegratedExtractor()) {
                        // Only the CLICK sound mode counts as on; any other mode shows the Off
                        // text.
                        val soundsOn = appliance.soundMode == HobSoundMode.CLICK
                        MenuItem(
                            trailing = ValueTrailing,
                            action = MenuAction.ShowHobApplianceSounds,
                            title = Texts.resolve(TextKeys.of("Menuitem_ApplianceSounds")),
                            testTag = "WelveMexTypeDependent sounds button",
                            value = Texts.resolve(
                                if (soundsOn) TextKeys.of("General_Status_On") else TextKeys.of("General_Status_Off")
                            ),
                        )
                    } else {
                        null
                    }
                    if (soundsItem != null) {
                        list.add(soundsItem)
                    }
                    // Both hob support and a non-null connectedHood are needed. When support is
                    // there but no hood is connected, the let yields null and nothing is added.
                    // Unlike auto fan speed below, hoodConnection is not checked here.
                    val autoBreezeItem = if (appliance.autoBreezeSupported) {
                        appliance.connectedHood?.let { connectedHood ->
                            val autoBreeze: AutoBreezeSettings = menu.get { parametersOf(appliance) }
                            MenuItem(
                                trailing = ValueTrailing,
                                action = MenuAction.ShowHobAutoBreeze,
                                title = autoBreeze.title,
                                testTag = "WelveMexTypeDependent hob auto breeze button",
                                value = Texts.resolve(
                                    if (connectedHood.autoBreezeEnabled) {
                                        TextKeys.of("General_Status_On")
                                    } else {
                                        TextKeys.of("General_Status_Off")
                                    }
                                ),
                            )
                        }
                    } else {
                        null
                    }
                    if (autoBreezeItem != null) {
                        list.add(autoBreezeItem)
                    }
                    // Auto fan speed needs an active hood connection and a non-null autoFanSpeed
                    // on the connected hood. Its label() gives the shown value.
                    val autoFanSpeed = if (appliance.hoodConnection.isConnected()) {
                        appliance.connectedHood?.autoFanSpeed
                    } else {
                        null
                    }
                    if (autoFanSpeed != null) {
                        list.add(
                            MenuItem(
                                trailing = ValueTrailing,
                                action = MenuAction.ShowHobAutoFanSpeed,
                                title = Texts.resolve(TextKeys.of("AutoFanSpeed_Header")),
                                testTag = "WelveMexTypeDependent hob auto fan speed button",
                                value = autoFanSpeed.label(),
                            )
                        )
                    }
                } else if (appliance is Hood) {
                    list.add(sharedItems.sharedItem())
                    // For hoods the sounds entry depends only on soundsSupported. Only
                    // SwitchState.ON counts as on.
                    if (appliance.soundsSupported) {
                        val soundsOn = appliance.soundSetting == SwitchState.ON
                        list.add(
                            MenuItem(
                                trailing = ValueTrailing,
                                action = MenuAction.ShowHoodApplianceSounds,
                                title = Texts.resolve(TextKeys.of("Menuitem_ApplianceSounds")),
                                testTag = "WelveMexTypeDependent sounds button",
                                value = Texts.resolve(
                                    if (soundsOn) TextKeys.of("General_Status_On") else TextKeys.of("General_Status_Off")
                                ),
                            )
                        )
                    }
                }
            }
            else -> {
                // Filter entries come only for fridges, hobs and hoods; a dishwasher adds nothing
                // in this branch.
                val appliance = menu.appliance
                if (appliance is Refrigerator) {
                    // hasFridgeFilters was computed once when the menu object was built, while the
                    // items below are built again now. So the produce keeper entry appears only if
                    // a water or air filter entry existed at construction.
                    if (menu.hasFridgeFilters) {
                        menu.waterFilterItem()?.let { list.add(it) }
                        menu.airFilterItem()?.let { list.add(it) }
                        // The produce keeper entry has an empty caption, unlike the other filter
                        // entries, which carry a filter title as caption.
                        if (ProduceKeeperSupport.isSupported(appliance.modelInfo)) {
                            list.add(
                                MenuItem(
                                    trailing = ArrowTrailing(false),
                                    icon = NamedIcon("iconFilter"),
                                    action = MenuAction.ShowProduceFilter,
                                    title = Texts.resolve(TextKeys.of("ProduceKeeper_Title")),
                                    testTag = "WelveMexTypeDependent produce filter button",
                                    caption = "",
                                )
                            )
                        }
                    }
                } else if (appliance is Hob) {
                    // hasHobFilters holds only when the hood connection was up and a connected
                    // hood existed at construction. The builders below repeat those checks now.
                    if (menu.hasHobFilters) {
                        // Hobs with an integrated extractor show separate grease and odour
                        // entries, and other hobs one combined entry. The odour and combined
                        // entries both show the connected hood's carbon filter status.
                        if (HobType.fromCode(appliance.modelInfo?.productCode).hasIntegratedExtractor()) {
                            menu.hobGreaseFilterItem()?.let { list.add(it) }
                            menu.hobOdourFilterItem()?.let { list.add(it) }
                        } else {
                            menu.hobComboFilterItem()?.let { list.add(it) }
                        }
                    }
                } else if (appliance is Hood && menu.hasHoodFilters) {
                    // This branch is reached only when the hood had a grease or auto sense entry
                    // at construction, so a hood offering EvsaTec alone gets no entries. The order
                    // of the calls fixes the list order: grease, EvsaTec, auto sense.
                    menu.hoodGreaseFilterItem()?.let { list.add(it) }
                    // A hood without filterSupport is treated as having no EvsaTec.
                    val hasEvsaTec = appliance.filterSupport?.evsaTec ?: false
                    if (hasEvsaTec) {
                        // A switched-off odour filter that is not yet available still needs its initial setup
                        val action =
                            if (appliance.evsaTecState == EvsaTecState.OFF &&
                                appliance.evsaTecKind == EvsaTecKind.UNAVAILABLE
                            ) {
                                MenuAction.ShowHoodEvsaTecInitialSetup
                            } else {
                                MenuAction.ShowHoodEvsaTec
                            }
                        // The odour filter type gives the icon name. Together with whether the
                        // hood's filter setup is combined, it also picks the caption key.
                        val type = FilterType.ODOR
                        val caption = FilterType.titleFor(type, appliance.filterSetup().isCombined())
                        // The title is the hood's own EvsaTec status text, resolved like the other
                        // filter statuses.
                        list.add(
                            MenuItem(
                                trailing = ArrowTrailing(false),
                                icon = NamedIcon(type.iconName()),
                                action = action,
                                caption = Texts.resolve(caption),
                                title = Texts.resolve(appliance.evsaTecStatus()),
                                testTag = "WelveMexTypeDependent hood odor filter button",
                            )
                        )
                    }
                    // Auto sense is added last, after the optional EvsaTec entry.
                    menu.hoodAutoSenseFilterItem()?.let { list.add(it) }
                }
            }
        }
    }
}
