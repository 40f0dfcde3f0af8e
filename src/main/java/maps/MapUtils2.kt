package maps

/** The screen attributes of an analytics event for the screen at [screenPath] (its name and class). */
object MapUtils2 {
    fun format(screenPath: String): Map<String, String> = mapOf(
        "screen_name" to screenPath,
        "screen_class" to screenPath,
    )
}
