package model

/** A postal address. */
data class Address(val street: String, val postalCode: String, val city: String, val country: String)
