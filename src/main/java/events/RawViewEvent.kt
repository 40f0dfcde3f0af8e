package events

/** A RUM view event as it was stored: its JSON text, not yet read back into a ViewEvent. */
data class RawViewEvent(val json: String)
