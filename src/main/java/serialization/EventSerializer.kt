package serialization

/** Writes an event as the JSON text it is sent as. */
interface EventSerializer {
    fun toJsonString(item: Any): String
}
