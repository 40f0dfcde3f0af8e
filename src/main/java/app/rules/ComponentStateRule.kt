package app.rules

import componentvalue.ComponentValue
import componentvalue.OptionsSelector
import app.holder.RuleEngine
import properties.ValueType as ApplianceCommand

/**
 * Runs an options selector through the rule engine with its current value; any other
 * component (or none) keeps the given state.
 */
internal class ComponentStateRule :
    (ComponentValue?, String, RuleEngine, Map<ApplianceCommand, String>) -> Map<ApplianceCommand, String> {
    override fun invoke(
        componentValue: ComponentValue?,
        componentName: String,
        ruleEngine: RuleEngine,
        state: Map<ApplianceCommand, String>,
    ): Map<ApplianceCommand, String> {
        // Only an options selector is evaluated, with its current value as the only entry; the
        // incoming state goes in as the component state and push is marked non-declarative. A null
        // value or any other component returns the given state unchanged.
        return when (componentValue) {
            is OptionsSelector -> ruleEngine.evaluate(
                componentName = componentName,
                state = mapOf(ApplianceCommand.CurrentValue to componentValue.currentValue),
                componentState = state,
                isDeclarativePush = false,
            )
            else -> state
        }
    }
}
