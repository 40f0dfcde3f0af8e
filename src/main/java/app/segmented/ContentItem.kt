package app.segmented

/** The size of a segmented control (SegmentedControlPageState.size). */
enum class ContentItem {
    SMALL,
}
