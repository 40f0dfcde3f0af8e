package app.wellbeing.network

import app.api.ErrorResponse

// Constructors under the names and parameter names the clients of this package give them.

/**
 * An error of the backend built as `ErrorResponse(error, code, message = ...)`: each value goes to
 * the field of its name.
 */
internal fun ErrorResponse(error: String, code: Int?, message: String): ErrorResponse =
    ErrorResponse(message = message, code = code, error = error)
