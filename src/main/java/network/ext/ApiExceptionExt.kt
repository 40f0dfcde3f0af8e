package network.ext

import app.auth.network.ApiException

/** The HTTP status code of the failed call, such as 404. */
fun ApiException.statusCode(): Int = error.value
