package auth

/** Where the settings repository reads the user's access token: the sign-in repository. */
typealias AccessTokenSource = app.auth2.AuthRepository
