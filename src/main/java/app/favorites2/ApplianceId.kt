package app.favorites2

/** The id of an appliance, as the favorites cache keys its entries by it. */
typealias ApplianceId = String
