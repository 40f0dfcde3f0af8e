package telemetry2

/**
 * A store of collected records that can be emptied ([reset]) and counted ([getCount]).
 */
interface Store {
    fun reset()

    fun getCount(): Int
}
