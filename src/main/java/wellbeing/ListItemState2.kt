package wellbeing

/**
 * The stamps of a list screen (the shape app.appliance2.EvlaTor kinds 23 and up
 * copy): the active stamps, the selected ones, and the active ones as [stampEnricher] enriched them.
 */
data class ListItemState2(
    val active: List<Any?> = emptyList(),
    val selectedStamps: List<Any?> = emptyList(),
    val enrichedStamps: List<Any?>? = null,
    val stampEnricher: StampEnricher? = null,
)

/** Adds to a list of stamps what the screen shows with them. */
fun interface StampEnricher {
    fun enrich(stamps: List<Any?>): List<Any?>
}
