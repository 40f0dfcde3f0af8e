package app.api

/** An error reply that carries only its message [errorMessage] (code 0), under the parameter name the robot calls give it. */
fun ErrorResponse(errorMessage: String): ErrorResponse = ErrorResponse(message = errorMessage, code = 0)
