package video

/** The video a player plays: its address. */
data class VideoSource(val url: String)
