package commandrequest

/** A state the appliance must report once a command took effect: the capability at [path] holds [value]. */
data class ExpectedState(val path: String, val value: Any?)

/** Commands to send to an appliance, with the states that show they took effect. */
data class CommandRequest<T>(val commands: List<T>, val expectedStates: List<ExpectedState>)
