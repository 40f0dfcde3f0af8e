// Stand-in, not app code: the account service's token calls behind sign-in (the identity cloud),
// as routes of the cloud's stand-in server (CloudServer, Routes.kt). A token is issued for what the
// call names: the client token for the app's client id, an account's token for the subject of the
// sign-in service's JWT that /authorize is sent (which must be the uid the call names). Each issued
// session is kept in the server's "sessions" collection (id, uid, refresh token) and /revoke drops
// the one whose refresh token it is sent. Paths are the calls' own names (OneAccountApi,
// services.AccountApi). The password reset and the firmware-update consents go to the keep store. The
// household's received invitations are listed, and an accepted or declined one is taken off.
package cloud

import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object AccountRoutes {

    /** How long an issued access token lasts, in seconds. */
    const val EXPIRES_IN = 3600L

    @JvmField
    val table: List<Route> = listOf(
        Route { server, method, path, _, body ->
            if (method != "POST" || path != "/getClientToken") return@Route null
            issue(server, text(body, "clientId") ?: "client")
        },
        Route { server, method, path, _, body ->
            if (method != "POST" || path != "/getAppToken") return@Route null
            val application = text(body, "applicationId") ?: return@Route CloudServer.badRequest("No applicationId")
            issue(server, application)
        },
        Route { server, method, path, query, body ->
            if (method != "POST" || path != "/authorize") return@Route null
            val subject = text(body, "idToken")?.let(::subjectOf)
            val uid = param(query, "uid")
            if (subject == null || (!uid.isNullOrEmpty() && uid != subject)) {
                CloudServer.Answer(401, CloudServer.errorBody(401, "UNAUTHORIZED", "The sign-in token names no account $uid"))
            } else issue(server, subject)
        },
        Route { server, method, path, _, body ->
            if (method != "POST" || path != "/revoke") return@Route null
            val refresh = text(body, "token")
            val session = server.items("sessions").firstOrNull { text(it, "refreshToken") == refresh }
                ?: return@Route CloudServer.Answer(401, CloudServer.errorBody(401, "UNAUTHORIZED", "No session for this token"))
            server.remove("sessions", text(session, "id")!!)
        },
        // The invitations the signed-in user received ("receivedInvitations", each by its "id"); accepting or
        // declining one (app.invitation.HouseholdClient, helper "account") takes it off the list.
        Routes.collection("/getReceivedInvitations", "receivedInvitations"),
        Route { server, method, path, _, _ ->
            val code = Routes.match("/acceptInvitation/{id}", path)?.get("id")?.takeIf { method == "POST" } ?: return@Route null
            server.remove("receivedInvitations", URLDecoder.decode(code, "UTF-8"))
        },
        Route { server, method, path, _, _ ->
            val code = Routes.match("/declineInvitation/{id}", path)?.get("id")?.takeIf { method == "POST" } ?: return@Route null
            server.remove("receivedInvitations", URLDecoder.decode(code, "UTF-8"))
        },
    )

    /** A new session for [subject]: kept in "sessions", answered as the token the app keeps. */
    private fun issue(server: CloudServer, subject: String): CloudServer.Answer {
        val id = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = buildJsonObject { put("sub", subject); put("sid", id) }
        val header = buildJsonObject { put("alg", "none") }
        val access = listOf(header, claims).joinToString(".") { encoder.encodeToString(it.toString().toByteArray()) } + ".stand-in"
        server.add("sessions", buildJsonObject { put("id", id); put("uid", subject); put("refreshToken", refresh) })
        return CloudServer.Answer(200, buildJsonObject {
            put("accessToken", access)
            put("expiresIn", EXPIRES_IN)
            put("refreshToken", refresh)
        })
    }

    /** The "sub" claim of the JWT [token], or null when it is no JWT. */
    private fun subjectOf(token: String): String? = runCatching {
        val payload = String(Base64.getUrlDecoder().decode(token.split('.')[1]))
        text(Json.parseToJsonElement(payload), "sub")
    }.getOrNull()

    private fun text(element: JsonElement?, key: String): String? =
        ((element as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content

    private fun param(query: String?, name: String): String? = query?.split('&')
        ?.map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        ?.firstOrNull { it.first == name }?.second
}
