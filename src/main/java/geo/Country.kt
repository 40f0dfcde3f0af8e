package geo

/** A country of the app's country list; the same thing as [app.country.Country]. */
typealias Country = app.country.Country
