package app.feed.item

/** The name the feed item builders give [app.feed.model.ButtonMode] (the same button styles). */
typealias ButtonMode = app.feed.model.ButtonMode
