package app.cards

/**
 * An information card: its [title] over its [description], and the one [action] it offers
 * (app.ui10.UiHelpers.InfoCard).
 */
data class InfoCardModel(
    val title: String,
    val description: String,
    val action: InfoCardAction,
)

/** The action of an information card: its [id], [icon] (a drawable id, none with null), [label] and [style]. */
data class InfoCardAction(
    val id: String,
    val icon: Int?,
    val label: String,
    val style: TagStyle = TagStyle.Default,
)

/** How an action tag stands out: Default (outlined) or Emphasis (filled). */
enum class TagStyle { Default, Emphasis }
