package components

/** A state component's value: the state it reports. */
data class StateValue(val state: String?)
