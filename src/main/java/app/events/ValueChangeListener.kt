package app.events

import java.io.Serializable

/** Told when the value under a [key] changes ([onValueChanged]) and when all values are reset ([onReset]). */
interface ValueChangeListener {
    fun onValueChanged(key: Int, value: Serializable?)

    fun onReset()
}
