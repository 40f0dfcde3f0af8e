package common

import app.capabilities.EcpCapabilitiesAction
import app.capabilities.EcpCapabilitiesTriggers
import app.capabilities.TriggersCondition
import componentvalue.AccessLevel

/** Reads the rule parts of an appliance's capabilities. */
object RuleMapper {
    /** The access a component gives, as its capabilities name it; a hidden component can only be read. */
    fun accessOf(access: String?, hidden: Boolean?): AccessLevel? =
        if (hidden == true) AccessLevel.ReadOnly
        else AccessLevel.entries.firstOrNull { it.value.equals(access, ignoreCase = true) }

    /** The condition of the rule that [trigger] (of the component [name]) gives. */
    fun conditionOf(trigger: EcpCapabilitiesTriggers, name: String): TriggersCondition = trigger.condition

    /** The actions the rule of [trigger] runs when its [condition] holds, by component. */
    fun actionsOf(trigger: EcpCapabilitiesTriggers, condition: Any?): Map<String, EcpCapabilitiesAction> = trigger.action
}
