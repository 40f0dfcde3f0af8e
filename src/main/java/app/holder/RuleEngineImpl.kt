package app.holder

import properties.Rule
import properties.ValueType

/** The rules of an appliance model by property name, in the order the properties were added. */
class RuleEngineImpl {
    val rules: LinkedHashMap<String, Array<Rule>> = LinkedHashMap()

    /** The names of the properties that have rules. */
    val propertyNames: Set<String>
        get() = rules.keys

    /**
     * Runs the rules of [componentName] on [values] against the components' [current] values and
     * gives the component values they change; with [merge], each rule sees the changes of the
     * rules before it.
     */
    fun evaluate(componentName: String, values: Map<ValueType, Any?>, current: Map<Any?, Any?>, merge: Boolean): Map<Any?, Any?> {
        val changes = LinkedHashMap<Any?, Any?>()
        for (rule in rules[componentName].orEmpty()) {
            val seen = if (merge) current + changes else current
            changes.putAll(rule.apply(values, seen))
        }
        return changes
    }
}
