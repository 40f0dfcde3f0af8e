// Stand-in, not app code: the voice assistant account link's calls (the Alexa skill's link service
// behind the cloud), as routes of the cloud's stand-in server (CloudServer, Routes.kt). Paths are the
// calls' own names (alexa.AlexaLinkClient, service.TranslationServiceClient). An account's link is its
// "alexaLink" field ({"hasLinkedAlexaAccount": ...}): /linkAccount sets it linked (and keeps what was
// sent as "alexaLinkRequest"), /unlinkAccount unlinked, /fetchLinkingStatus answers it. An auth code
// is issued for an account (kept in the "authCodes" collection) and exchanged once for an access token.
package cloud

import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

object VoiceRoutes {

    @JvmField
    val table: List<Route> = listOf(
        Route { server, method, path, _, _ ->
            val id = Routes.match("/requestAuthCode/{id}", path)?.get("id")
            if (method != "POST" || id == null) return@Route null
            if (server.item("accounts", id) == null) return@Route CloudServer.notFound("No item $id in accounts")
            val code = "code-" + UUID.randomUUID()
            server.add("authCodes", buildJsonObject { put("code", code); put("accountId", id) })
            CloudServer.Answer(200, buildJsonObject { put("code", code) })
        },
        Route { server, method, path, _, body ->
            if (method != "POST" || path != "/exchangeToken") return@Route null
            val code = text(body, "code") ?: return@Route CloudServer.badRequest("No code")
            if (server.item("authCodes", code) == null) return@Route CloudServer.badRequest("Unknown code $code")
            server.remove("authCodes", code)
            CloudServer.Answer(200, buildJsonObject { put("accessToken", "alexa-" + UUID.randomUUID()) })
        },
        Route { server, method, path, _, body ->
            val id = Routes.match("/linkAccount/{id}", path)?.get("id")
            if (method != "POST" || id == null) return@Route null
            if (text(body, "code").isNullOrEmpty()) return@Route CloudServer.badRequest("No authorization code")
            if (text(body, "accessToken").isNullOrEmpty()) return@Route CloudServer.badRequest("No access token")
            val answer = server.put("accounts", id, "alexaLinkRequest", body)
            if (answer.status != 204) answer else server.put("accounts", id, "alexaLink", linked(true))
        },
        Route { server, method, path, _, _ ->
            val id = Routes.match("/unlinkAccount/{id}", path)?.get("id")
            if (method != "DELETE" || id == null) null else server.put("accounts", id, "alexaLink", linked(false))
        },
        Route { server, method, path, query, _ ->
            if (method != "GET" || path != "/fetchLinkingStatus") return@Route null
            val uid = param(query, "word") ?: return@Route CloudServer.badRequest("No account")
            server.get("accounts", uid, "alexaLink")
        },
    )

    private fun linked(value: Boolean) = buildJsonObject { put("hasLinkedAlexaAccount", value) }

    private fun text(body: Any?, key: String): String? = ((body as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull

    private fun param(query: String?, name: String): String? = query?.split('&')
        ?.map { it.split('=', limit = 2) }
        ?.firstOrNull { it[0] == name }
        ?.getOrNull(1)
        ?.let { URLDecoder.decode(it, "UTF-8") }
}
