package app.shortcuts

import app.appliance.settings.SettingItem
import app.appliance.settings.UserSelection
import app.ui11.componentsManager

// What CycleShortcutProvider reads under the forms it uses.

/** A favorite's setting rows as the user selections the appliance takes (selection and value of each). */
internal fun List<*>.toUserSelections(): List<UserSelection> =
    filterIsInstance<SettingItem>().map { UserSelection(selection = it.selection, value = it.value) }

/** The appliance's components by name, as its repository holds them, grouped by program on request. */
internal val app.appliance13.ApplianceModel.componentSet: app.appliance6.ApplianceComponentSet
    get() = app.appliance6.ApplianceComponentSet(componentsManager().components)

/** Completes a program's components into the values its favorite keeps: each component's current value as text. */
internal object ComponentValueResolver {
    fun resolveComponents(components: Map<String, componentvalue.EcpApplianceComponent>): Map<String, String> =
        components.mapValues { (_, component) -> component.getCurrentValue()?.toString() ?: "" }
}

/** The resolver that completes a program's components for the appliance. */
internal val app.appliance13.ApplianceModel.resolver: ComponentValueResolver
    get() = ComponentValueResolver

/** The program the listed components report: the key their program's components share (null when none). */
internal fun app.alerts.ComponentLookup.toKey(list: List<*>): String? =
    findProgramName(list.filterIsInstance<app.alerts.ReportComponent>())

/** A component's current value as the appliance reports it. */
internal val componentvalue.EcpApplianceComponent.currentValue: Any?
    get() = getCurrentValue()

/** A reported component's label (its name). */
internal val app.alerts.ReportComponent.label: String
    get() = label()
