package app.internal

/** Where a care appliance's status text is shown: the hero of its screen or its home card. */
enum class MelroZaType {
    HERO,
    HOME,
}
