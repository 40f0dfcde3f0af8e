package app.viewstate

/** A view's state as a map of named values ([map]); nested states are ViewStates themselves. */
class ViewState(val map: Map<String, Any?> = emptyMap()) {
    fun containsKey(key: String): Boolean = map.containsKey(key)

    operator fun get(key: String): Any? = map[key]
}
