package niu

/** The NIU's answer to a login: the [password] it accepted. */
data class Hello(val password: String?)

/** A request's body that carries a [password]. */
data class PasswordPayload(val password: String)
