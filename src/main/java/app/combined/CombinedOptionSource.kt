package app.combined

/** The option texts of a washer-dryer from its washer and dryer parts ([app.router.RouterView]). */
typealias CombinedOptionSource = app.router.RouterView
