package model

/** A request to send the verification email to [email], in [language], linking back to [redirectUrl]. */
data class TriggerEmailModel(
    val email: String,
    val language: String,
    val redirectUrl: String,
)
