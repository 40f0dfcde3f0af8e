package panel

/** What the user asks of a two-zone panel: a zone's temperature one step down or up, or another mode. */
enum class ZonePanelEvent {
    DecreaseFirstZone,
    IncreaseFirstZone,
    PreviousMode,
    NextMode,
    DecreaseSecondZone,
    IncreaseSecondZone,
}
