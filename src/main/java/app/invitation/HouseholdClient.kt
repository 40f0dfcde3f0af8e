package app.invitation

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.household.model.HouseholdDomain
import app.household.model.HouseholdUser
import app.household.model.Invitation
import app.household.model.InviterInfo
import app.household.model.ReceivedInvitation
import appliance.household.ReceivedInvitationDtoResponse
import kotlinx.serialization.builtins.ListSerializer
import app.household.model.UserRole
import auth.TokenResponse
import java.net.URLEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The household service's calls of the household screens (app.invitation.HouseholdEffects): the
 * user's households, the invitations the user received, an invitation by e-mail, a member's removal,
 * the user's leave and the answer to an invitation.
 * Written like the app's other cloud clients: Ktor through [AuthApiClient.joinUrl] under the
 * configured base address ([CloudCalls]) with the session's token; each path is the call's own
 * name.
 */
class HouseholdClient(private val api: AuthApiClient, private val auth: AuthRepository) {

    /** The households the signed-in user belongs to. */
    suspend fun loadHouseholds(): ApiResponse<List<HouseholdDomain>> {
        val answer = CloudCalls.text(api, HttpMethod.GET, "/getHouseholds", auth.getAccessToken())
        val text = answer.data ?: return ApiResponse(answer.errorResponse, null, false)
        val list = runCatching { Json.parseToJsonElement(text) as JsonArray }.getOrNull()
            ?: return ApiResponse(null, null, false)
        return ApiResponse(null, list.filterIsInstance<JsonObject>().map { householdOf(it) }, true)
    }

    /** The invitations that the signed-in user received, each with its inviter (the service's ReceivedInvitationDtoResponse). */
    suspend fun loadReceivedInvitations(): ApiResponse<List<ReceivedInvitation>> {
        val answer = CloudCalls.text(api, HttpMethod.GET, "/getReceivedInvitations", auth.getAccessToken())
        val text = answer.data ?: return ApiResponse(answer.errorResponse, null, false)
        val list = runCatching { lenient.decodeFromString(ListSerializer(ReceivedInvitationDtoResponse.serializer()), text) }.getOrNull()
            ?: return ApiResponse(null, null, false)
        return ApiResponse(null, list.map { received(it) }, true)
    }

    /** Invites [email] to the household [domainId]. */
    suspend fun invite(domainId: String, email: String): ApiResponseEmpty =
        CloudCalls.send(api, HttpMethod.POST, "/inviteMember/${encode(domainId)}", auth.getAccessToken(),
            JsonObject(mapOf("email" to JsonPrimitive(email), "domainId" to JsonPrimitive(domainId))))

    /** Removes the member [userId] from the household [domainId]. */
    suspend fun removeMember(domainId: String, userId: String): ApiResponseEmpty =
        CloudCalls.send(api, HttpMethod.DELETE, "/removeMember/${encode(domainId)}/${encode(userId)}", auth.getAccessToken())

    /** The user [userId] leaves the household [domainId]. */
    suspend fun leaveHousehold(domainId: String, userId: String): ApiResponseEmpty =
        CloudCalls.send(api, HttpMethod.DELETE, "/leaveHousehold/${encode(domainId)}/${encode(userId)}", auth.getAccessToken())

    /** Accepts the invitation [code]. */
    suspend fun acceptInvitation(code: String): ApiResponseEmpty =
        CloudCalls.send(api, HttpMethod.POST, "/acceptInvitation/${encode(code)}", auth.getAccessToken(), JsonObject(emptyMap()))

    /** Declines the invitation [code]. */
    suspend fun declineInvitation(code: String): ApiResponseEmpty =
        CloudCalls.send(api, HttpMethod.POST, "/declineInvitation/${encode(code)}", auth.getAccessToken(), JsonObject(emptyMap()))

    /** The signed-in account's id: the subject of the session's token. */
    suspend fun userId(): String = TokenResponse.parse(auth.getAccessToken())?.subject.orEmpty()

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    companion object {
        private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

        private val lenient = Json { ignoreUnknownKeys = true }

        /** A received invitation of the service's answer as the household screen lists it. */
        fun received(item: ReceivedInvitationDtoResponse) = ReceivedInvitation(
            item.invitationId, item.domainId,
            InviterInfo(item.inviter.userId, item.inviter.email, item.inviter.firstName, item.inviter.lastName),
            item.invitationTimestamp,
        )

        /** A household of the household service's answer: its id, name, people and invitations. */
        fun householdOf(item: JsonObject): HouseholdDomain {
            val id = item.text("domainId").orEmpty()
            val users = (item["users"] as? JsonArray)?.filterIsInstance<JsonObject>()?.map { user ->
                HouseholdUser(
                    user.text("userId").orEmpty(),
                    if (user.text("role").equals("ADMIN", ignoreCase = true)) UserRole.ADMIN else UserRole.MEMBER,
                    user.text("displayName"),
                    user.text("email"),
                    null,
                )
            }
            val invitations = (item["invitations"] as? JsonArray)?.filterIsInstance<JsonObject>()?.map { invitation ->
                Invitation(invitation.text("invitationId").orEmpty(), invitation.text("domainId") ?: id, invitation.text("email").orEmpty())
            }
            return HouseholdDomain(id, item.text("domainName"), invitations, null, null, users, null)
        }
    }
}
