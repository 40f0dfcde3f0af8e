package app.ota.tracking

/** The update tracker of the update middleware: the tree's [app.update.UpdateTracker]. */
typealias UpdateTracker = app.update.UpdateTracker
