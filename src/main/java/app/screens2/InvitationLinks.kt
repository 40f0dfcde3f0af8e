package app.screens2

import app.household.model.InvitationLink
import appliance.household.InvitationTokenResponse
import kotlinx.datetime.Instant
import oneapp.border.Brand2

/**
 * The household invitation link of this token for the app of [brand]: the brand's web address
 * with the token as the invitationToken query value, and the token's expiry time. It is the rule
 * of [buildInvitationLink] in ScreenContent.kt, read from the fields the response carries
 * (invitationToken, tokenExpirationTimestamp). A malformed expiry throws, as there.
 */
fun InvitationTokenResponse.buildInvitationLink(brand: Brand2): InvitationLink {
    val base = when (brand) {
        Brand2.Ixretra -> "https://brand-a.app.example/"
        Brand2.AEG -> "https://brand-b.app.example/"
        Brand2.Frigidaire -> "https://brand-c.app.example/"
        Brand2.Plushome -> "https://brand-d.app.example/"
    }
    val link = base + "invitation?invitationToken=" + invitationToken
    return InvitationLink(link, Instant.parse(tokenExpirationTimestamp))
}
