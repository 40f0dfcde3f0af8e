package app.wrapper

/** A drawable at the end of a list row: resource id and tint (the content colour when null). */
typealias IconAccessory = app.feed.ui.DrawableSlot
