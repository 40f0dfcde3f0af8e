package app.map.actions

/** What the map editor offers: finishing ([onDone]) or leaving ([onCancel]) the edit. */
interface MapEditActions {
    fun onDone()
    fun onCancel()
}
