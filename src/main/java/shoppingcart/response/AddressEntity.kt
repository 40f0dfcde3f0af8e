package shoppingcart.response

/** An address of the shopping cart (billing or delivery); the same thing as [CartAddressEntity]. */
typealias AddressEntity = CartAddressEntity
