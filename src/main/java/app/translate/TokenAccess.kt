package app.translate

import auth.token.AccessTokenManager

/** The session's access token response; forceRefresh asks for a new token first. */
internal suspend fun AccessTokenManager.getToken(forceRefresh: Boolean) = getAccessToken(forceRefresh)
