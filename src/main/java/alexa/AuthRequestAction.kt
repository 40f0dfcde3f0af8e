package alexa

import Z6.AuthRequest
import app.feed3.FeedAction

/** Action carrying the account-link authorization request that a deep link opened. */
data class AuthRequestAction(val authRequest: AuthRequest) : FeedAction()
