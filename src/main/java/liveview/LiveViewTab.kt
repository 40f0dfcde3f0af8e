package liveview

/** The tabs of the live view, by position (the index is the position). */
enum class LiveViewTab {
    Map,
    Camera;

    fun tabIndex(): Int = ordinal
}
