package verification

/** How the user proves the e-mail address: the code sent by e-mail (the one method the code step offers). */
enum class VerificationMethod {
    OTP_CODE,
}
