package app.timeline2

/**
 * The companion of [CleaningStatus] (`CleaningStatus.Companion`). No caller in the tree reads a
 * member of it, and the icon of each status is not given here, so it declares none.
 */
class TimelineIconMapper
