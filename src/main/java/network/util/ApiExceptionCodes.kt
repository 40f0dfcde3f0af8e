package network.util

import app.auth.network.ApiException

/** The HTTP status code of the failed call (its status' value), as the remote sources put it in an ErrorResponse. */
fun ApiException.httpCode(): Int = error.value
