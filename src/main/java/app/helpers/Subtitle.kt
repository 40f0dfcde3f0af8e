package app.helpers

/** The subtitle of an appliance card: the card subtitles implement [app.ui10.StatusSubtitle]. */
typealias Subtitle = app.ui10.StatusSubtitle
