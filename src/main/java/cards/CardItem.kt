package cards

/** A card of a sheet, known by its [id]. */
interface CardItem {
    val id: String
}
