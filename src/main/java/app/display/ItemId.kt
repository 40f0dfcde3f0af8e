package app.display

/** What an info sheet of a care appliance shows. */
enum class ItemId {
    HOW_TO,
}
