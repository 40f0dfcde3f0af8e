package app.itemcontent

/** The content of a list item. */
interface ItemContent

/** Item content that carries a text description. */
interface ItemTextHolder : ItemContent {
    val description: String
}
