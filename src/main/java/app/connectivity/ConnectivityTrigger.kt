package app.connectivity

/**
 * What a list row triggers when clicked (the location row, a voice setting row): [onTrigger] gets
 * the row's value (the selected setting, or null for the row itself).
 */
fun interface ConnectivityTrigger {
    fun onTrigger(value: Any?)
}
