package errors

import app.flow12.PelrovoError

/*
 * The errors the in-app store's use cases (products, shopping cart, delivery address, shipping and
 * payment methods) fail with; each is carried by a Failure. One object per kind, so callers can
 * tell them apart by identity or by `is`.
 */

/** The server answered, but with a failure. */
object RequestFailed : PelrovoError("The request failed")

/** The input could not even be sent (an empty id, parameter or method). */
object UnknownError : PelrovoError("Unknown error")

/** The call threw before an answer could be read. */
object UnexpectedError : PelrovoError("Unexpected error")

/** The server answered with success but without data. */
object NoData : PelrovoError("The response held no data")

/** The server answered 404 Not Found. */
object NotFound : PelrovoError("Not found", errorCode = 404)

/** The server has no cart under the stored cart id. */
object CartNotFound : PelrovoError("Shopping cart not found")

/** Reading or changing the shopping cart threw. */
object CartError : PelrovoError("Shopping cart error")

/** The countries a delivery address can be in could not be loaded. */
object CountriesUnavailable : PelrovoError("Countries unavailable")

/** The server gave no fields for the delivery address form. */
object MissingFields : PelrovoError("Address fields missing")

/** The delivery address was changed meanwhile (409 Conflict). */
object AddressAlreadyUpdated : PelrovoError("Address already updated", errorCode = 409)

/** The server offers no payment method. */
object NoPaymentMethods : PelrovoError("No payment methods")
