package carousel

/** A carousel's state: its pages, the selected one (null for none), its label, whether it is enabled and its page configuration. */
data class CarouselState(
    val pages: List<Any?> = emptyList(),
    val selection: Any? = null,
    val label: String = "",
    val enabled: Boolean = true,
    val config: Any? = null,
)
