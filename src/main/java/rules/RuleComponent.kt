package rules

/** A value of a rule component as it started ([initial]) and as it is now ([current]). */
data class StateValue<T>(val initial: T, val current: T) {
    /** Whether a rule changed the value from where it started. */
    val isChanged: Boolean
        get() = initial != current
}

/**
 * The state of a component that rules read and change: its [value], its [options] (selector
 * components), whether it can be changed ([access]) and whether it shows ([visibility]).
 */
data class RuleComponentState(
    val value: StateValue<*>,
    val options: StateValue<*>? = null,
    val access: StateValue<*>,
    val visibility: StateValue<*>,
)

/** A component of an appliance that rules apply to: its [name] and its [state]. */
data class RuleComponent(val name: String, val state: RuleComponentState)

/** A rule: when its [condition] holds, its [actions] change other components. */
data class Rule(val condition: Any?, val actions: Any?)
