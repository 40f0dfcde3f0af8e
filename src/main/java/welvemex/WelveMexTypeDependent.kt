/*
 * Holds an appliance with its shared menu items and builds the filter entries that WelveMexSection
 * places in the menu. Each filter builder casts the appliance to the type it serves. It returns
 * null when the cast fails or the needed filter or hood connection is absent; otherwise it returns
 * a MenuItem whose caption names the filter and whose title shows its state. The three has-filters
 * flags call these builders once during construction, so they capture the state at that moment,
 * while the builders read the current state on every call. Koin lookups made through this object
 * use getKoin.
 */
package welvemex

import app.appliance.model.Appliance
import meatball.Icon
import app.screens2.SettingsScreens3 as KoinHolder
import filters.FilterDescriptions
import filters.FilterStatusTexts
import hob.Hob
import app.brightness.FilterKind as FilterType
import hood.Hood
import app.text.TextKeys
import meatball.ApplianceFlag as ArrowTrailing
import meatball.RoutineListState as MenuAction
import menumodel.MenuItem
import menumodel.NamedIcon
import menumodel.WarningIcon
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import refrigerator.Refrigerator
import refrigerator.WaterFilterStatus
import sharedmenu.SharedMenuItems
import texts.TextProvider
import texts.Texts

/** Builds the menu entries that depend on the kind of appliance (fridge, hob or hood). */
class WelveMexTypeDependent(
    val appliance: Appliance,
    val sharedItems: SharedMenuItems,
    textProvider: TextProvider,
) : KoinComponent {

    /**
     * These initialisers run in declaration order after the constructor properties are set, so
     * appliance is available to the builders. A builder reading one of these flags would still see
     * false.
     */
    val hasFridgeFilters: Boolean = waterFilterItem() != null || airFilterItem() != null

    /**
     * All three hob builders share the same checks and return an item once they pass. So this is
     * true exactly when the hob's hood connection is up and a connected hood exists.
     */
    val hasHobFilters: Boolean =
        hobComboFilterItem() != null || hobGreaseFilterItem() != null || hobOdourFilterItem() != null

    /**
     * The hood's EvsaTec entry is not part of this flag, though WelveMexSection builds it only
     * inside the branch this flag guards.
     */
    val hasHoodFilters: Boolean = hoodGreaseFilterItem() != null || hoodAutoSenseFilterItem() != null

    fun airFilterItem(): MenuItem? {
        // The result is null for a non-fridge or a fridge without an air filter;
        // FilterDescriptions supplies the title text.
        val airFilter = (appliance as? Refrigerator)?.airFilter ?: return null
        return MenuItem(
            trailing = ArrowTrailing(false),
            icon = NamedIcon("iconFilter"),
            action = MenuAction.ShowAirFilter,
            caption = Texts.resolve(TextKeys.of("AirFilter_Title")),
            title = FilterDescriptions.airFilterText(airFilter),
            testTag = "WelveMexTypeDependent air filter button",
        )
    }

    fun waterFilterItem(): MenuItem? {
        val waterFilter = (appliance as? Refrigerator)?.waterFilter ?: return null
        // status may be null. A null status does not match either faulty value, so it takes the
        // normal description path.
        val status = waterFilter.status
        // A filter that is not authentic or not working shows a warning icon and its status text
        val isFaulty = status == WaterFilterStatus.NOT_AUTHENTIC || status == WaterFilterStatus.NOT_WORKING
        val icon: Icon = if (isFaulty) WarningIcon else NamedIcon("filter_water")
        val title = if (isFaulty) {
            // Here status is one of the two faulty values, so the let always runs and the title is
            // that status's text.
            Texts.resolve(status?.let { FilterStatusTexts.statusText(it) })
        } else {
            FilterDescriptions.waterFilterText(waterFilter)
        }
        return MenuItem(
            trailing = ArrowTrailing(false),
            icon = icon,
            action = MenuAction.ShowWaterFilter,
            caption = Texts.resolve(TextKeys.of("WaterFilter_Title")),
            title = title,
            testTag = "WelveMexTypeDependent water filter button",
        )
    }

    fun hobComboFilterItem(): MenuItem? {
        val hob = appliance as? Hob ?: return null
        // The connection is checked before connectedHood, so a hob that still holds a hood but is
        // not connected gets no entry.
        if (!hob.hoodConnection.isConnected()) return null
        val connectedHood = hob.connectedHood ?: return null
        return MenuItem(
            trailing = ArrowTrailing(false),
            icon = NamedIcon("iconFilter"),
            action = MenuAction.ShowHobComboFilter,
            caption = Texts.resolve(TextKeys.of("Hob_2In1_FilterTitle")),
            title = Texts.resolve(connectedHood.carbonFilter.statusKey()),
            testTag = "WelveMexTypeDependent hob filter button",
        )
    }

    fun hobGreaseFilterItem(): MenuItem? {
        val hob = appliance as? Hob ?: return null
        if (!hob.hoodConnection.isConnected()) return null
        val connectedHood = hob.connectedHood ?: return null
        return MenuItem(
            trailing = ArrowTrailing(false),
            icon = NamedIcon("iconFilter"),
            action = MenuAction.ShowHobGreaseFilter,
            caption = Texts.resolve(TextKeys.of("GreaseFilters_Title")),
            title = Texts.resolve(connectedHood.greaseFilter.statusKey()),
            testTag = "WelveMexTypeDependent hob grease filter button",
        )
    }

    fun hobOdourFilterItem(): MenuItem? {
        val hob = appliance as? Hob ?: return null
        if (!hob.hoodConnection.isConnected()) return null
        val connectedHood = hob.connectedHood ?: return null
        // This shows the same carbon filter status as the combined entry and differs only in icon,
        // caption and action.
        return MenuItem(
            trailing = ArrowTrailing(false),
            icon = NamedIcon("iconFilterOdor"),
            action = MenuAction.ShowHobOdourFilter,
            caption = Texts.resolve(TextKeys.of("OdourFilters_Title")),
            title = Texts.resolve(connectedHood.carbonFilter.statusKey()),
            testTag = "WelveMexTypeDependent hob odour filter button",
        )
    }

    fun hoodAutoSenseFilterItem(): MenuItem? {
        val hood = appliance as? Hood
        // A non-hood appliance or a hood without filterSupport counts as having no auto sense
        // filter.
        val hasAutoSenseFilter = hood?.filterSupport?.autoSenseFilter ?: false
        if (!hasAutoSenseFilter) return null
        // A null autoSenseStatus gives a null key, which is passed on to Texts.resolve.
        val status = hood?.autoSenseStatus
        val type = FilterType.AUTO_SENSE
        return MenuItem(
            trailing = ArrowTrailing(false),
            icon = NamedIcon(type.iconName()),
            action = MenuAction.ShowHoodAutoSenseFilter,
            caption = Texts.resolve(type.title()),
            title = Texts.resolve(status?.statusText()),
            testTag = "WelveMexTypeDependent hood autosense filter button",
        )
    }

    fun hoodGreaseFilterItem(): MenuItem? {
        val hood = appliance as? Hood
        val hasGreaseFilter = hood?.filterSupport?.greaseFilter ?: false
        // Both conditions must hold. The caption key depends on whether the hood's filter setup is
        // combined, matching how WelveMexSection captions the EvsaTec entry.
        if (hood != null && hasGreaseFilter) {
            val type = FilterType.GREASE
            val caption = FilterType.titleFor(type, hood.filterSetup().isCombined())
            return MenuItem(
                trailing = ArrowTrailing(false),
                icon = NamedIcon(type.iconName()),
                action = MenuAction.ShowHoodGreaseFilter,
                caption = Texts.resolve(caption),
                title = Texts.resolve(hood.greaseFilterStatus.statusText()),
                testTag = "WelveMexTypeDependent hood grease filter button",
            )
        }
        // This is reached for any non-hood appliance and for hoods without grease filter support.
        return null
    }

    /**
     * Resolves dependencies from the shared KoinHolder instance instead of the global Koin
     * context, which WelveMexSection relies on through menu.get.
     */
    override fun getKoin(): Koin = KoinHolder.koin()
}
