package app.headers

import io.ktor.http.HttpHeaders

/** The HTTP header names (Ktor's [HttpHeaders]), read by the request interceptors. */
object HeaderConstants {
    val names: HttpHeaders get() = HttpHeaders
}
