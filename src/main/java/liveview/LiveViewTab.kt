package liveview

/** The tabs of the live view, by position (CYCLE.md ruling 2: the index is the position). */
enum class LiveViewTab {
    Map,
    Camera;

    fun tabIndex(): Int = ordinal
}
