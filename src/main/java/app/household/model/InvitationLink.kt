/*
 * Pairs an invitation link with its expiry instant.
 */
package app.household.model

import kotlinx.datetime.Instant as InstantWrapper
import app.time.nowEpochSeconds

data class InvitationLink(
    val invitationLink: String,
    val expirationTime: InstantWrapper,
) {
    /**
     * Whole days to expiry, truncated, fixed once when the object is built.
     */
    val daysUntilExpiration: String =
        expirationTime.minus(nowEpochSeconds()).inWholeDays.toString()
}
