package auth

/** The social sign-in credential, under the package the sign-in responses name it in. */
typealias SocialCredential = session.SocialCredential
