package app.delivery.fieldvalue

/** A type its callers only name in parameters, casts and checks. */
interface BillingCountrySelectorScreenState
