package properties

/**
 * Which value of an appliance component the rule engine is given (app/holder/ObjectWrapper.kt):
 * the current value of any component, and the bounds and step of a step range.
 */
enum class ValueType {
    Min,
    Max,
    Step,
    CurrentValue,
}
