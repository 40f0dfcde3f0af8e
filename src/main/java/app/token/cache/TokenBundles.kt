package app.token.cache

import auth.TokenResponse
import authentication.api.TokenBundle
import authentication.api.toTokenResponse

/**
 * The token the account service issued ([bundle]) as the app keeps it, or null when the bundle
 * holds no access token (the form ClientTokenCache and TokenLoader read a fetched token in).
 */
internal fun TokenResponse.Companion.parse(bundle: TokenBundle): TokenResponse? =
    bundle.toTokenResponse().takeIf { !it.accessToken.isNullOrEmpty() }
