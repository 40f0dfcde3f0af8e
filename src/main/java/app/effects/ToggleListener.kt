package app.effects

import app.codec.Uuid

/** Receives a change of one toggle item: its id, its previous state and its new state. */
interface ToggleListener {
    fun onItemChanged(id: Uuid, featureRestore: Boolean, num: Boolean)
}
