package app.card

/**
 * The colour band of a reading card (air quality, sensor scales): the first four constants are the
 * air quality bands in order, which callers map by ordinal; None means no reading and Dashed a
 * reading not to be shown yet.
 */
enum class CardColor {
    Green,
    Blue,
    Orange,
    Red,
    Yellow,
    Purple,
    Maroon,
    Gray,
    None,
    Dashed,
}
