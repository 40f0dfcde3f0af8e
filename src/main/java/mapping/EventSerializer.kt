package mapping

/** Turns a RUM event into the text that is stored; null when it can't be. */
interface EventSerializer {
    fun serialize(event: Any): String?
}
