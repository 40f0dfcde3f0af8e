package appliances

import app.api.TextKey

/**
 * One feature that an appliance reports in its feature list: its [name] (the component's name on
 * the wire, as componentvalue.OptionKey.key gives it) and the values it can take.
 */
data class MenuFeature(val name: String, val options: List<String> = emptyList()) {
    fun key(): String = name
}

/** The features an appliance reports; [delayedStart] and [endTime] are null where it has none. */
class MenuFeatures(
    private val features: List<MenuFeature> = emptyList(),
    private val delayedStart: MenuFeature? = null,
    private val endTime: MenuFeature? = null,
) {
    fun list(): List<MenuFeature> = features

    fun delayedStart(): MenuFeature? = delayedStart

    fun endTime(): MenuFeature? = endTime
}

/** The live state of an appliance: its components, keyed by component name. */
class MenuApplianceState(val components: Map<String, Any> = emptyMap())

/** A choice the user can make for a setting; [labelKey] is the text key its label is shown with. */
data class SettingChoice(val name: String) {
    fun labelKey(): TextKey = TextKey.keyOf(name)
}

/** A setting with one chosen value out of [choices]; [selected] is null while none is chosen. */
data class ChoiceSetting(val choices: List<SettingChoice> = emptyList(), val selected: SettingChoice? = null)

/** A setting with one chosen value that is always set. */
data class RequiredChoiceSetting(val choices: List<SettingChoice>, val selected: SettingChoice)

/** A setting that is on or off. */
data class ToggleSetting(val enabled: Boolean)

/**
 * An appliance that has an overflow (meatball) menu: its features, its live state, its model and
 * whether it offers program personalisation and restoring its defaults.
 */
interface MenuAppliance {
    fun features(): MenuFeatures

    fun state(): MenuApplianceState

    /** The appliance's model name; null while its product info is unknown. */
    fun modelInfo(): String?

    fun hasProgramPersonalisation(): Boolean

    fun hasRestoreDefaults(): Boolean
}

/** An appliance whose default extra rinse is chosen from tabs. */
interface ExtraRinseTabsAppliance {
    fun extraRinse(): RequiredChoiceSetting
}
