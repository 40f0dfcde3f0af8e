package app.cards

/**
 * An action shown as a tag on a card: its [id], [icon] (a drawable id, none with null), [label] and
 * [style]; a tap runs [onClick].
 */
data class TagAction(
    val id: String,
    val icon: Int?,
    val label: String,
    val style: TagStyle,
    val onClick: () -> Unit,
) : CardAction

/** The card action [id] as a tag with [onClick] attached (the form app.ui10.UiHelpers builds). */
fun CardAction(id: String, icon: Int?, label: String, style: TagStyle, onClick: () -> Unit): CardAction =
    TagAction(id, icon, label, style, onClick)
