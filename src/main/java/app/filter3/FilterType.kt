package app.filter3

/** The kind of a hob's filter (grease, odour, combo), as the hob filter screens and their view model take it. */
typealias FilterType = filter.AppConfig
