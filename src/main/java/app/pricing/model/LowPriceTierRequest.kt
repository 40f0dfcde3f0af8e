package app.pricing.model

/** A low price tier lookup: the latest start allowed and the earliest, in seconds from now (care.scheduler.LowPriceInput). */
typealias LowPriceTierRequest = care.scheduler.LowPriceInput
