package app.connectivity

/** A control that reacts to its field gaining or losing focus. */
interface ConnectivityControl {
    fun onFocusChanged(focused: Boolean)
}
