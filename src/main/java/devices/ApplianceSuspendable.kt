package devices

/**
 * The owner of a suspending call that app.appliance.ui4.SuspendingCallback resumes: [process] is
 * the call that it continues (its one member that a caller uses). No file implements it in this
 * version of the program.
 */
interface ApplianceSuspendable {
    suspend fun process(input: Any?): Any?
}
