package video

/** The defaults of the embedded video player: [settings] are the player's (autoplay off, controls shown). */
object VideoPlayerDefaults {
    /** How the player starts: whether it plays at once and whether it shows its controls. */
    data class Settings(val autoPlay: Boolean = false, val showControls: Boolean = true)

    val settings: Settings = Settings()
}
