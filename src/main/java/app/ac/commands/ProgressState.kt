package app.ac.commands

/**
 * The progress callback that a command on a [T] (an appliance) carries: it is told true when the
 * command starts and false when it ends. It takes and gives Any?, as the other appliance32
 * commands' progress callbacks do, so that the callers can hand app.payments.ops'
 * ProgramStateMapper(18) (the callback that shows no progress), a raw Java Function1.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ProgressState<T> = (Any?) -> Any?
