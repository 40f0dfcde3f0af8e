package auth

/** The sign-in of the app, as the appliance profile section receives it. */
class AuthManager
