package app.support

/** The outcome of a command or probe that worked and gives nothing back; [FailureOutcome] is the other one. */
object ProbeResultSuccess : Suspendable {
    override fun toString(): String = "Success"
}
