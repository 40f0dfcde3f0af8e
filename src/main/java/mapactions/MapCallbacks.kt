package mapactions

/**
 * What a robot's floor plan map hands back when the user acts on it (the spot-cleaning section of
 * app/ui10/WellbeingComposables.kt). Its callers name no callback; a map that is only shown takes
 * [None].
 */
interface MapCallbacks {
    /** Callbacks that hear nothing. */
    object None : MapCallbacks
}
