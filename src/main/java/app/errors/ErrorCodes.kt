package app.errors

import app.auth.network.ApiException

/** The HTTP status codes of the program's API errors. */
object ErrorCodes {
    /** The numeric HTTP status of the failed response that [e] reports. */
    @JvmStatic
    fun statusCode(e: ApiException): Int = e.statusCode
}
