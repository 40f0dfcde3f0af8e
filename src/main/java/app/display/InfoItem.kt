package app.display

/**
 * An info row of a care appliance: its [type] (the cycle data it shows, by name), its [title], its
 * [value] with the [additionalText] beside it, the [footnote] under it, and whether the label is
 * shown ([isLabelVisible]).
 */
data class InfoItem(
    val type: String,
    val title: String,
    val value: String,
    val additionalText: String? = null,
    val footnote: String? = null,
    val isLabelVisible: Boolean = true,
) : DisplayItem2
