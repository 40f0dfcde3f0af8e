package model

import session.CredentialField

/** A password reset: the new password and the token of the reset link. */
data class ResetPasswordModel(
    val newPassword: CredentialField,
    val resetToken: String,
)
