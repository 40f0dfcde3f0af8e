package app.ui11

import app.cart.model.Price
import app.url.ParsedUrl
import io.ktor.http.URLProtocol

/** The price as shown: its formatted value, else its value and currency. */
fun Price.formatName(): String = formattedValue ?: "$value $currencyIso"

/** The user part of the URL's authority. */
val ParsedUrl.userInfo: String?
    get() = user

/** The URL's protocol. */
val ParsedUrl.scheme: URLProtocol
    get() = protocol
