package profile

/** The versions of the terms of use and of the privacy statement that the user accepted. */
data class TermsVersion(val termsVersion: String, val privacyVersion: String)

/** The terms the registration accepts, by their [version]. */
data class Terms(val version: TermsVersion)
