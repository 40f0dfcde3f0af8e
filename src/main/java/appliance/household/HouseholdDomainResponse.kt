package appliance.household

import app.household.model.HouseholdDomain
import app.household.model.HouseholdDomainPreferences
import app.household.model.HouseholdJoinRequest
import app.household.model.HouseholdUser
import app.household.model.Invitation
import app.household.model.UserRole
import app.screens2.buildInvitationLink
import kotlinx.serialization.Serializable
import oneapp.border.Brand2 as Brand

/**
 * Data representation for Household Domain information.
 */
@Serializable(with = HouseholdDomainResponseSerializer::class)
data class HouseholdDomainResponse(
    val domainId: String,
    val domainName: String?,
    val invitations: List<InvitationResponse>?,
    val invitationToken: InvitationTokenResponse?,
    val joinRequests: List<HouseholdJoinRequestResponse>?,
    val users: List<HouseholdUserResponse>?,
    val domainPreferences: HouseholdDomainPreferences?,
) {
    companion object {
        /**
         * Maps the API response to the domain model.
         */
        fun toDomain(response: HouseholdDomainResponse, brand: Brand): HouseholdDomain {
            return HouseholdDomain(
                domainId = response.domainId,
                domainName = response.domainName,
                invitations = response.invitations?.map { Invitation(it.invitationId, it.domainId, it.email) },
                invitationLink = response.invitationToken?.buildInvitationLink(brand),
                joinRequests = response.joinRequests?.map { HouseholdJoinRequest(it.requestId, it.userId, it.displayName) },
                users = response.users?.map {
                    // unknown roles fall back to MEMBER
                    val role = try {
                        // valueOf matches exact constant names only, so a role that differs from a
                        // UserRole constant in spelling or letter case also ends up as MEMBER.
                        UserRole.valueOf(it.role)
                    } catch (e: IllegalArgumentException) {
                        UserRole.MEMBER
                    }
                    HouseholdUser(it.userId, role, it.displayName, it.email, null)
                },
                domainPreferences = response.domainPreferences,
            )
        }
    }
}
