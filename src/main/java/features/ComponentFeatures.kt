package features

import componentvalue.EcpApplianceComponent

/**
 * A component of the appliance read as a feature of one value kind. [markRead] records that its
 * value has been taken.
 */
abstract class ComponentFeature(val component: EcpApplianceComponent) {
    var isRead: Boolean = false
        private set

    fun markRead() {
        isRead = true
    }
}

/** A component whose value is one choice out of a list. */
class SelectionFeature(component: EcpApplianceComponent) : ComponentFeature(component) {
    val value: String? get() = component.getCurrentValue() as? String
}

/**
 * A component with a number value; [offset] is added to the value read, and [enabled] says whether
 * the feature may be changed.
 */
class NumericFeature(val offset: Int, val enabled: Boolean, component: EcpApplianceComponent) : ComponentFeature(component) {
    val value: Number? get() = (component.getCurrentValue() as? Number)?.let { it.toInt() + offset }
}

/** A component that is on or off; a missing value reads as off. */
class BooleanFeature(component: EcpApplianceComponent) : ComponentFeature(component) {
    val value: Boolean get() = component.getCurrentValue() as? Boolean ?: false
}

/** The states of the persistent remote control; [displayName] is the text its row shows. */
enum class RemoteControlState {
    ENABLED,
    DISABLED;

    fun displayName(): String = app.connectivity2.ResourceStrings.getString(app.api.TextKey.keyOf(name))
}

/** The persistent remote control setting of an appliance. */
data class RemoteControl(val state: RemoteControlState)

/** An appliance with persistent remote control; null while it reports no state. */
interface RemoteControlAppliance {
    fun remoteControl(): RemoteControl?
}
