/*
 * Reads typed appliance facts out of a component map keyed by wire name, whose values are expected
 * to be EcpApplianceComponent. The lookup helpers turn an OptionKey into its descriptor key. The
 * properties build on those lookups to pull state, link quality, times, remote control and program
 * details. When a component is absent or holds another value type, they fall back to a default
 * such as Undefined, 0, an empty list or null. ApplianceFields repeats the same helpers as static
 * calls, and its ByKey overloads first rekey an OptionKey-keyed map by name; SettingItem
 * separately wraps a switch row in a settings card.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardStyle
import cards.CardDefaults as DefaultCardBackground
import card.SettingsCard
import componentvalue.OptionKey
import componentvalue.EcpApplianceComponent
import componentvalue.OptionsSelector
import componentvalue.StepRangeInteger
import componentvalue.BooleanValue
import componentvalue.Text
import componentvalue.ArrayValue
import componentvalue.ChoiceValue
import componentvalue.StepRangeDouble
import componentvalue.StepRangeUInteger
import wellbeing.EnableState
import wellbeing.WellbeingAirPurifier
import appliance.state.MelroZa
import appliance.state.WashQuality
import appliance.state.LockState
import options.ApplianceOption
import options.ApplianceSelectOption
import options.PlainItem
import app.program.ProgramId

/**
 * The card is enabled whenever the source is null or its safetyLockInteractionState is anything
 * other than EnableState.Enabled; the switch row gets the same source, texts and callback
 * unchanged.
 */
@Composable
fun SettingItem(modifier: Modifier, source: WellbeingAirPurifier?, title: String,
                description: String, onValueChange: (Boolean) -> Unit) {

    SettingsCard(
        modifier = modifier,
        style = CardStyle(DefaultCardBackground),
        enabled = source?.safetyLockInteractionState != EnableState.Enabled,
        content = {
            SettingSwitchRow(source, title, description, onValueChange)
        },
    )
}

// Helper extensions
fun Map<String, Any>.containsComponent(component: OptionKey) =
    containsKey(component.descriptor().key)

/**
 * Same as findComponent; the lookup uses descriptor().key, so a map built with any other string
 * for the same option will not match.
 */
fun Map<String, Any>.getComponent(name: OptionKey) =
    findComponent(name)

/**
 * Checks keys in the order given and returns the component of the first one present; null when
 * none is present or no keys are passed.
 */
fun Map<String, Any>.findFirstComponent(vararg components: OptionKey): EcpApplianceComponent? =
    components.firstOrNull(this::containsComponent)?.let(
        this::findComponent,
    )

/**
 * All given keys are tried before any getEWX1943AComponentKey counterpart, so with keys (A, B) the
 * order is A, B, then the counterparts of A and B; keys without a counterpart add nothing to the
 * list.
 */
fun Map<String, Any>.findFirstPreferredComponent(vararg components: OptionKey): EcpApplianceComponent? =
    (components.toList() + components.mapNotNull { key ->
        getEWX1943AComponentKey(key = key)
    }).firstOrNull(
        this::containsComponent,
    )?.let(
        this::findComponent,
    )

/**
 * The cast is unchecked against the map's Any values: a missing entry gives null, but a present
 * entry that is not an EcpApplianceComponent throws ClassCastException.
 */
fun Map<String, Any>.findComponent(component: OptionKey): EcpApplianceComponent? =
    get(key = component.descriptor().key) as EcpApplianceComponent?

// Helper properties
val Map<String, Any>.alertList: List<*>
    get() = (getComponent(name = OptionKey.Alert)?.rawValue() as? List<*>) ?: emptyList<Any>()

/**
 * A missing ApplianceState component is still passed through getStringOrEmpty, so
 * MelroZa.getApplianceState decides what an absent state maps to.
 */
val Map<String, Any>.applianceState: MelroZa
    get() = MelroZa.getApplianceState(
        getComponent(name = OptionKey.ApplianceState)
            .getStringOrEmpty()
    )

/**
 * Undefined covers both a missing component and one whose value is not an OptionsSelector; only a
 * selector's chosen string reaches getWashQuality.
 */
val Map<String, Any>.linkQuality: WashQuality
    get() = findComponent(
        component = OptionKey.LinkQualityIndicator,
    )?.let { component ->
        when (val value = component.value) {
            is OptionsSelector ->
                WashQuality.getWashQuality(value.value)

            else -> WashQuality.Undefined
        }
    } ?: WashQuality.Undefined

/**
 * When a FinishIn component exists the time comes from StopTime, otherwise from StartTime; a
 * missing component, a value that is not a StepRangeInteger or a null current value all give 0.
 */
val Map<String, Any>.finishTime: Int
    get() = if (hasFinishIn) {
        val component = getComponent(name = OptionKey.StopTime)
        val value = component?.value as? StepRangeInteger
        value?.value
    } else {
        val component = getComponent(name = OptionKey.StartTime)
        val value = component?.value as? StepRangeInteger
        value?.value
    } ?: 0

/**
 * As with applianceState, an absent RemoteControl component is handed on as getStringOrEmpty's
 * result, leaving the fallback to getRemoteControl.
 */
val Map<String, Any>.remoteControl: LockState
    get() = LockState.getRemoteControl(
        getComponent(name = OptionKey.RemoteControl)
            .getStringOrEmpty()
    )

/**
 * Null when the Program component is missing; otherwise whatever getStringOrNull yields for it.
 */
val Map<String, Any>.programName: String?
    get() = getComponent(name = OptionKey.Program)?.getStringOrNull()

// Only a selector-backed program yields an option; other wrappers are built but give null
val Map<String, Any>.programWrapper: ApplianceOption?
    get() = getComponent(name = OptionKey.Program)?.let { component ->
        val value = component.value ?: return null
        // A null component value has already returned null from the whole getter before this when
        // is reached.
        when {
            value is OptionsSelector -> ApplianceOption(component = component)
            value is StepRangeInteger ->
                ApplianceSelectOption(0, true, component)
            value is BooleanValue -> PlainItem(component = component)
            // These value kinds give no program option, while any value type not listed in a
            // branch throws NoWhenBranchMatchedException instead of returning null.
            value is ArrayValue<*> ||
                    value is ChoiceValue ||
                    value is Text ||
                    value is StepRangeDouble ||
                    value is StepRangeUInteger -> null
            else -> throw NoWhenBranchMatchedException()
        }
    } as? ApplianceOption

/**
 * The TimeToEnd component, possibly null, is passed to getIntOrZero, which decides the value
 * returned for an absent component.
 */
val Map<String, Any>.timeToEnd: Int
    get() = getComponent(name = OptionKey.TimeToEnd)
        .getIntOrZero()

/**
 * Only presence is checked and the FinishIn value is never read, yet this flag switches finishTime
 * between StopTime and StartTime.
 */
val Map<String, Any>.hasFinishIn: Boolean
    get() = containsComponent(OptionKey.FinishIn)

/**
 * False for a missing, empty or whitespace-only name and for the MachineSettingsHiddenTests
 * program id; for example a name of "  " makes the program hidden.
 */
val Map<String, Any>.isProgramVisible: Boolean
    get() = programName.let { name ->
        name != null &&
                !name.isBlank() &&
                name != ProgramId.MachineSettingsHiddenTests.value()
    }

// True unless the byte is a UTF-8 continuation byte (0x80..0xBF)
fun isNotUtf8Continuation(byte: Byte): Boolean = byte > -65

/**
 * The helpers above as static calls on ApplianceFields, the form their Java and Kotlin callers use
 * (ApplianceFields.getApplianceState(components) for components.applianceState ...).
 */
object ApplianceFields {
    /**
     * Each member of this object forwards to the top-level function or property of the same
     * meaning with the map passed explicitly, so changes in behaviour belong in the top-level
     * helpers.
     */
    @Composable
    @JvmStatic
    fun SettingItem(
        modifier: Modifier, source: WellbeingAirPurifier?, title: String,
        description: String, onValueChange: (Boolean) -> Unit,
    ) = app.ui11.SettingItem(modifier, source, title, description, onValueChange)

    @JvmStatic
    fun containsComponent(components: Map<String, Any>, component: OptionKey): Boolean =
        components.containsComponent(component)

    @JvmStatic
    fun getComponent(components: Map<String, Any>, name: OptionKey): EcpApplianceComponent? =
        components.getComponent(name)

    @JvmStatic
    fun findComponent(components: Map<String, Any>, component: OptionKey): EcpApplianceComponent? =
        components.findComponent(component)

    /**
     * The spread operator passes the keys through in order, so the priority of the first match is
     * kept.
     */
    @JvmStatic
    fun findFirstComponent(components: Map<String, Any>, vararg keys: OptionKey): EcpApplianceComponent? =
        components.findFirstComponent(*keys)

    @JvmStatic
    fun findFirstPreferredComponent(components: Map<String, Any>, vararg keys: OptionKey): EcpApplianceComponent? =
        components.findFirstPreferredComponent(*keys)

    @JvmStatic
    fun getAlertList(components: Map<String, Any>): List<*> = components.alertList

    @JvmStatic
    fun getApplianceState(components: Map<String, Any>): MelroZa = components.applianceState

    @JvmStatic
    fun getLinkQuality(components: Map<String, Any>): WashQuality = components.linkQuality

    @JvmStatic
    fun getFinishTime(components: Map<String, Any>): Int = components.finishTime

    @JvmStatic
    fun getRemoteControl(components: Map<String, Any>): LockState = components.remoteControl

    @JvmStatic
    fun getProgramName(components: Map<String, Any>): String? = components.programName

    /** The program the appliance reports: its name, as [getProgramName]. */
    @JvmStatic
    fun getProgram(components: Map<String, Any>): String? = components.programName

    @JvmStatic
    fun getProgramWrapper(components: Map<String, Any>): ApplianceOption? = components.programWrapper

    @JvmStatic
    fun getTimeToEnd(components: Map<String, Any>): Int = components.timeToEnd

    @JvmStatic
    fun hasFinishIn(components: Map<String, Any>): Boolean = components.hasFinishIn

    @JvmStatic
    fun isProgramVisible(components: Map<String, Any>): Boolean = components.isProgramVisible

    /** [getRemoteControl] for components keyed by their option key. */
    @JvmStatic
    @JvmName("getRemoteControlByKey")
    fun getRemoteControl(components: Map<OptionKey, EcpApplianceComponent>): LockState = components.byName().remoteControl

    /** [getApplianceState] for components keyed by their option key. */
    @JvmStatic
    @JvmName("getApplianceStateByKey")
    fun getApplianceState(components: Map<OptionKey, EcpApplianceComponent>): MelroZa = components.byName().applianceState

    /** [getComponent] for components keyed by their option key. */
    @JvmStatic
    @JvmName("getComponentByKey")
    fun getComponent(components: Map<OptionKey, EcpApplianceComponent>, name: OptionKey): EcpApplianceComponent? = components[name]

    /** [isProgramVisible] for components keyed by their option key. */
    @JvmStatic
    @JvmName("isProgramVisibleByKey")
    fun isProgramVisible(components: Map<OptionKey, EcpApplianceComponent>): Boolean = components.byName().isProgramVisible

    /** [containsComponent] for components keyed by their option key. */
    @JvmStatic
    @JvmName("containsComponentByKey")
    fun containsComponent(components: Map<OptionKey, EcpApplianceComponent>, component: OptionKey): Boolean =
        components.byName().containsComponent(component)

    /** The same components keyed by their names on the wire. */
    private fun Map<OptionKey, EcpApplianceComponent>.byName(): Map<String, Any> = entries.associate { it.key.key to it.value }
}

/** The selected option of a selector. */
val OptionsSelector.value: String
    get() = currentValue

/** The current value of an integer range. */
val StepRangeInteger.value: Int?
    get() = currentValue
