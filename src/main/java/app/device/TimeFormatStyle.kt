package app.device

/** The style a duration is written in; the same as [DurationStyle]. */
typealias TimeFormatStyle = DurationStyle
