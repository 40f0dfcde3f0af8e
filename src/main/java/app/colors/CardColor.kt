package app.colors

/**
 * The colour band of an air-quality reading as the AC status lights name it (the bands of
 * [app.card.CardColor] that a light can show).
 */
enum class CardColor {
    GREEN,
    YELLOW,
    ORANGE,
    RED;

    companion object {
        /** The band of [color], or null for a colour no status light shows. */
        fun from(color: app.card.CardColor?): CardColor? = entries.find { it.name.equals(color?.name, ignoreCase = true) }
    }
}
