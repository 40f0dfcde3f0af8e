package app.device

import app.labels.LabelSource

/**
 * An appliance's session: the [state] the appliance reported (its details and info) and the
 * [connection] requests go out on.
 */
class DeviceSession(
    val state: State,
    val connection: Connection,
) {
    /** What the appliance reported about itself. */
    class State(val details: Details)

    /** The appliance's details; [info] is null until it has sent them. */
    class Details(val info: Info?)

    /** The appliance's [id], its stored [name] and the [nickname] the user gave it. */
    class Info(
        val id: String?,
        val name: String?,
        val nickname: LabelSource?,
    )

    /** The channel requests to the appliance go out on. */
    class Connection(val channel: Any?)
}
