package app.holder

import properties.ValueType

/**
 * The appliance rule engine as the component rules call it: evaluates the rules of one component
 * for the given values of it ([state]) against the current state of all components
 * ([componentState]), and gives back the components' state after the rules ran.
 */
interface RuleEngine {
    fun evaluate(
        componentName: String,
        state: Map<ValueType, String>,
        componentState: Map<ValueType, String>,
        isDeclarativePush: Boolean,
    ): Map<ValueType, String>
}
