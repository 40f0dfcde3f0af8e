package app.country

/** A country the shop (checkout) supports, by its ISO code. */
typealias SupportedCountry = Country
