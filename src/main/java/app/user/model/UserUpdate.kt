package app.user.model

import market.Market

/** The profile fields a user update changes; null leaves a field as it is. */
data class UserUpdate(val region: Market? = null)
