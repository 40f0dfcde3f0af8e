package shoppingcart.response

/** One entry (a product and its quantity) of a cart response; the same thing as [CartEntryEntity]. */
typealias CartEntry = CartEntryEntity
