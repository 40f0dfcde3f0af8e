package card

/** A payment card's plain fields, before encryption. */
data class PlainCard(val number: String? = null, val expiryMonth: String? = null, val expiryYear: String? = null, val cvc: String? = null)
