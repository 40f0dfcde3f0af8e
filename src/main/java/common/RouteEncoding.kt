package common

import android.net.Uri

/** Makes a value safe to stand as one path segment of a route. */
object RouteEncoding {
    fun encode(value: String): String = Uri.encode(value)
}
