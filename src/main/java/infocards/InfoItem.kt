package infocards

/**
 * A card of an info row: its [value] and, above or below it, its [label]; an optional [icon] and
 * [iconTint], whether it is [highlighted], a [link] and an [onClick].
 */
data class InfoItem(
    val value: String,
    val label: String,
    val icon: Any? = null,
    val iconTint: Any? = null,
    val highlighted: Boolean = false,
    val link: Any? = null,
    val onClick: Any? = null,
) {
    /** The compiled form: the same fields and the default mask ([defaults], unused here). */
    constructor(
        value: String,
        label: String,
        icon: Any?,
        iconTint: Any?,
        highlighted: Boolean,
        link: Any?,
        onClick: Any?,
        defaults: Int,
    ) : this(value, label, icon, iconTint, highlighted, link, onClick)
}

/** The cards of an info row, in their order. */
data class InfoItems(val items: List<InfoItem>)
