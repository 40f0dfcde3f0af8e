package app.galrora

/**
 * A Pelrovo appliance's state in the shape the snapshot collector (app.appliance24.StateCollector
 * kind 9) builds it: the [components] it reports, the [updatedParams] of its program, its [status]
 * and [state], the [program] it runs and whether it is remote controlled. Beside PelrovoCalneTec,
 * whose shape the Pelrovo screens use.
 */
data class PelrovoCalneTec2(
    val components: Map<String, Any>,
    val updatedParams: Map<String, Any?>,
    val status: Any?,
    val state: Any?,
    val program: String?,
    val isRemote: Boolean,
)
