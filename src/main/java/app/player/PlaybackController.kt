package app.player

/**
 * A player's controls, as app.assist.ActionDispatcher calls them on its receiver (seen only in its
 * casts; the player implements them).
 */
interface PlaybackController {
    fun onPlay()

    fun onPause()

    fun onStop()

    fun onRewind()

    fun onForward()
}
