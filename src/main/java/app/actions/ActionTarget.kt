package app.actions

/** Something a tap runs: [perform] does its work. */
fun interface ActionTarget {
    fun perform()
}
