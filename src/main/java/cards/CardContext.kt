package cards

/** The surface a card sits on; the card picks its colour so it stays distinct from that surface. */
enum class CardContext {
    OnSurface,
    OnBackground,
}
