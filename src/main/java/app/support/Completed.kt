package app.support

/** A call that is done and gives nothing back. */
object Completed : Suspendable {
    override fun toString(): String = "Completed"
}
