package tones

/** The colours info cards are drawn in: on the screen's background. */
enum class InfoTone {
    OnBackground,
}
