// Stand-in, not app code: the sign-in service's SDK (Gigya / SAP Customer Data Cloud), which is not
// rebuilt here. It keeps the calls the app makes (isLoggedIn, setAccount, send,
// logout) and keeps accounts in memory: those of the run's data file (the "accounts" of the cloud
// stand-in's data, read from the stand-in server at the configured base address, or from the data
// file when no address is set) and those that register through it. A login with a known e-mail and
// its password opens a session with the account's uid, and accounts.getJWT gives the session's JWT;
// a wrong password or an unknown e-mail gets the SDK's invalid-login error (403042); logout closes
// the session. A one-time code "sent" by e-mail is kept in [GigyaStandIn.sentCodes] (the inbox);
// a code login for an e-mail without an account is the SDK's pending registration (206001, with a
// registration token), which accounts.setAccountInfo and accounts.finalizeRegistration complete; a
// completed registration is handed to the cloud's stand-in (its "accounts"), as the real services share it.
// accounts.notifySocialLogin in "connect" mode links the social login that the app sends (its e-mail;
// the app's one social credential is Google's) to the signed-in account as a Google identity, and
// hands the account's identities to the cloud's stand-in (its account's "identities").
// Every call answers at once, on the caller's thread. The data center the real SDK would talk to
// is a setting (GigyaSdkHolder.DATA_CENTER_PROPERTY), not a fixed address.
package gigya.sdk

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** The SDK's answer to a request: the fields of the reply, by name. */
class GigyaApiResponse(val data: Map<String, Any?>) {
    /** A field of the reply, or null when the reply has none. */
    fun getField(key: String): Any? = data[key]

    /** The account's uid, when the reply carries one. */
    val uid: String? get() = data["UID"] as? String
}

/** The SDK's error: its code, message and the further fields of the reply. */
class GigyaApiError(
    val errorCode: Int,
    val errorMessage: String,
    /** Further fields of the error reply (a registration token, the missing fields ...). */
    val data: Map<String, Any?> = emptyMap(),
)

/** How the SDK answers a request. */
interface GigyaCallback {
    fun onSuccess(response: GigyaApiResponse)
    fun onError(error: GigyaApiError)
}

/** The SDK object: the session state and the requests the app sends. */
class Gigya(val apiKey: String, val dataCenter: String) {

    /** Whether a session is open. */
    val isLoggedIn: Boolean get() = GigyaStandIn.session() != null

    /** Updates the signed-in account with [params]. */
    fun setAccount(params: Map<String, Any>, callback: GigyaCallback) {
        val session = GigyaStandIn.session() ?: return callback.onError(GigyaStandIn.notLoggedIn())
        val account = GigyaStandIn.update(session.uid, params)
        callback.onSuccess(GigyaApiResponse(GigyaStandIn.reply(account)))
    }

    /** Sends the request [api] with [params]. */
    fun send(api: String, params: Map<String, Any>, callback: GigyaCallback) {
        when (val result = GigyaStandIn.request(api, params)) {
            is GigyaApiError -> callback.onError(result)
            else -> callback.onSuccess(GigyaApiResponse(@Suppress("UNCHECKED_CAST") (result as Map<String, Any?>)))
        }
    }

    /** Closes the session. */
    fun logout(callback: GigyaCallback) {
        GigyaStandIn.logout()
        callback.onSuccess(GigyaApiResponse(emptyMap()))
    }

    companion object {
        /** The SDK's "general error" code. */
        const val UNAVAILABLE = 500001
    }
}

/** Holds the SDK object once it is set up for an API key. */
class GigyaSdkHolder(val gigya: Gigya) {
    companion object {
        const val DATA_CENTER_PROPERTY = "oneapp.gigya.dataCenter"
        const val DATA_CENTER_ENV = "ONEAPP_GIGYA_DATA_CENTER"

        /** The data center setting: the system property first, then the environment variable, else "". */
        fun dataCenter(): String = System.getProperty(DATA_CENTER_PROPERTY) ?: System.getenv(DATA_CENTER_ENV) ?: ""
    }
}

/**
 * What the stand-in SDK keeps, for the whole process as the real SDK does: the accounts, the open
 * session, the codes sent and the registrations left to complete. It is read again from the data
 * when the configured base address changes (a new run of the stand-in server).
 */
object GigyaStandIn {

    /** An account: its uid, e-mail and password, and its profile and data fields. */
    class Account(val uid: String, val email: String, var password: String?, val profile: MutableMap<String, Any?>, val data: MutableMap<String, Any?>, val identities: MutableList<JsonElement> = ArrayList())

    /** The open session: the uid of its account. */
    class Session(val uid: String)

    /** A code sent to [email] for the verification token [vToken]. */
    class SentCode(val email: String, val vToken: String, val code: String)

    /** The SDK's codes, as the real service gives them. */
    const val INVALID_LOGIN = 403042
    const val NOT_LOGGED_IN = 403005
    const val INVALID_PARAMETER = 400006
    const val PENDING_REGISTRATION = 206001
    const val NOT_SUPPORTED = 400096

    private val lock = Any()
    private var source: String? = null
    private var loaded = false
    private val accounts = ArrayList<Account>()
    private var session: Session? = null
    private val codes = ArrayList<SentCode>()
    private val registrations = LinkedHashMap<String, Account>()

    /** The codes sent by e-mail, newest last (what the user finds in the inbox). */
    val sentCodes: List<SentCode> get() = synchronized(lock) { reset(); codes.toList() }

    fun session(): Session? = synchronized(lock) { reset(); session }

    /** The accounts of the run and those registered since (the phone's Google account stand-in reads them too). */
    fun accounts(): List<Account> = synchronized(lock) { load(); accounts.toList() }

    fun logout() = synchronized(lock) { reset(); session = null }

    fun notLoggedIn() = GigyaApiError(NOT_LOGGED_IN, "Unauthorized user")

    private fun invalidLogin() = GigyaApiError(INVALID_LOGIN, "Invalid LoginID")

    /** Answers [api]: the reply's fields, or a [GigyaApiError]. */
    fun request(api: String, params: Map<String, Any>): Any = synchronized(lock) {
        load()
        when (api) {
            "accounts.login" -> {
                val email = params["loginID"]?.toString().orEmpty()
                val account = find(email)
                if (account == null || account.password == null || account.password != params["password"]?.toString()) {
                    invalidLogin()
                } else {
                    session = Session(account.uid)
                    reply(account)
                }
            }
            "accounts.getJWT" -> {
                val account = session?.let { s -> accounts.firstOrNull { it.uid == s.uid } } ?: return notLoggedIn()
                mapOf("id_token" to jwt(account))
            }
            "accounts.getAccountInfo" -> {
                val account = session?.let { s -> accounts.firstOrNull { it.uid == s.uid } } ?: return notLoggedIn()
                reply(account)
            }
            "accounts.auth.otp.email.sendCode" -> {
                val email = params["email"]?.toString().orEmpty()
                if (!email.contains('@')) return GigyaApiError(INVALID_PARAMETER, "Invalid parameter value")
                val sent = SentCode(email, UUID.randomUUID().toString(), (100000 + kotlin.random.Random.nextInt(900000)).toString())
                codes += sent
                mapOf("vToken" to sent.vToken)
            }
            "accounts.auth.otp.email.login" -> {
                val sent = codes.lastOrNull { it.vToken == params["vToken"]?.toString() }
                    ?: return GigyaApiError(INVALID_PARAMETER, "Token has been revoked")
                if (sent.code != params["code"]?.toString()) return GigyaApiError(INVALID_PARAMETER, "Invalid parameter value")
                codes.remove(sent)
                val account = find(sent.email)
                if (account != null) {
                    session = Session(account.uid)
                    reply(account)
                } else {
                    val regToken = UUID.randomUUID().toString()
                    registrations[regToken] = Account(newUid(), sent.email, null, mutableMapOf("email" to sent.email), mutableMapOf())
                    GigyaApiError(
                        PENDING_REGISTRATION, "Account Pending Registration",
                        mapOf("regToken" to regToken, "missingRequiredFields" to listOf("profile.firstName")),
                    )
                }
            }
            "accounts.setAccountInfo" -> {
                val pending = registrations[params["regToken"]?.toString()]
                when {
                    pending != null -> { merge(pending, params); reply(pending) }
                    session != null -> reply(update(session!!.uid, params))
                    else -> notLoggedIn()
                }
            }
            "accounts.finalizeRegistration" -> {
                val pending = registrations.remove(params["regToken"]?.toString())
                    ?: return GigyaApiError(INVALID_PARAMETER, "Invalid parameter value")
                accounts += pending
                session = Session(pending.uid)
                publish(pending)
                reply(pending)
            }
            "accounts.notifySocialLogin" -> {
                val account = session?.let { s -> accounts.firstOrNull { it.uid == s.uid } }
                if (params["loginMode"] != "connect" || account == null) return GigyaApiError(NOT_SUPPORTED, "$api is supported for a signed-in connect only")
                val identity = buildJsonObject { put("provider", "google"); put("email", params["email"]?.toString()) }
                if (identity !in account.identities) account.identities += identity
                share(account.uid, "identities", JsonArray(account.identities))
                reply(account)
            }
            else -> GigyaApiError(NOT_SUPPORTED, "$api is not supported by the stand-in")
        }
    }

    /**
     * Hands the registered [account] to the cloud's stand-in at the run's base address (POST to its
     * "accounts"), as the account service learns of an account that sign-in registers: its uid, e-mail
     * and profile (a profile sent as JSON text is read from its text).
     */
    private fun publish(account: Account) {
        val base = source.orEmpty().ifEmpty { return }
        val sent = (account.profile["value"] as? String)?.let { text ->
            runCatching { Json.parseToJsonElement(text).jsonObject.mapValues { (_, v) -> (v as? JsonPrimitive)?.content } }.getOrNull()
        }
        val profile = account.profile + sent.orEmpty()
        val body = buildJsonObject {
            put("uid", account.uid)
            put("email", account.email)
            listOf("firstName" to "firstName", "lastName" to "lastName", "country" to "countryCode", "locale" to "locale").forEach { (from, to) ->
                profile[from]?.let { put(to, it.toString()) }
            }
        }
        send("POST", "$base/accounts", body)
    }

    /** Sets the field [field] of the account [uid] at the cloud's stand-in (PUT), as the account service learns of a linked identity. */
    private fun share(uid: String, field: String, value: JsonElement) {
        val base = source.orEmpty().ifEmpty { return }
        send("PUT", "$base/accounts/$uid/$field", value)
    }

    private fun send(method: String, url: String, body: JsonElement) {
        runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            connection.responseCode
            connection.disconnect()
        }
    }

    /** Sets the profile and data fields of [params] on the account [uid] and gives it back. */
    fun update(uid: String, params: Map<String, Any>): Account = synchronized(lock) {
        val account = accounts.first { it.uid == uid }
        merge(account, params)
        account
    }

    /** The fields of a reply that carries [account]. */
    fun reply(account: Account): Map<String, Any?> = mapOf(
        "UID" to account.uid,
        "profile" to account.profile + ("email" to account.email),
        "data" to account.data.toMap(),
        "emails" to mapOf("verified" to listOf(account.email)),
    )

    private fun merge(account: Account, params: Map<String, Any>) {
        (fields(params["profile"]))?.let { account.profile.putAll(it) }
        (fields(params["data"]))?.let { account.data.putAll(it) }
        params["password"]?.toString()?.let { account.password = it }
    }

    /** A field group as the app sends it: a map, or an object the SDK would send as JSON (kept by its text). */
    private fun fields(value: Any?): Map<String, Any?>? = when (value) {
        null -> null
        is Map<*, *> -> value.entries.associate { it.key.toString() to it.value }
        else -> mapOf("value" to value.toString())
    }

    private fun find(email: String): Account? = accounts.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    private fun newUid(): String = UUID.randomUUID().toString().replace("-", "")

    /** The session's JWT: its claims name the account ("sub") and its e-mail; the signature is not checked here. */
    private fun jwt(account: Account): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = buildJsonObject { put("alg", "none"); put("typ", "JWT") }
        val claims = buildJsonObject {
            put("sub", account.uid)
            put("email", account.email)
            put("iat", System.currentTimeMillis() / 1000)
        }
        return listOf(header, claims).joinToString(".") { encoder.encodeToString(it.toString().toByteArray()) } + ".stand-in"
    }

    /** Forgets what was kept when the base address changed (a new run of the stand-in server). */
    private fun reset() {
        val base = System.getProperty(BASE_URL_PROPERTY) ?: System.getenv(BASE_URL_ENV) ?: ""
        if (source == base) return
        source = base
        loaded = false
        accounts.clear()
        codes.clear()
        registrations.clear()
        session = null
    }

    /** Reads the accounts of the run, once per base address (a request, never a session check, reads them). */
    private fun load() {
        reset()
        if (loaded) return
        loaded = true
        val base = source.orEmpty()
        val items = runCatching { if (base.isNotEmpty()) fromServer(base) else fromFile() }.getOrNull() ?: return
        for (item in items) {
            val obj = item as? JsonObject ?: continue
            val email = obj.text("email") ?: continue
            val uid = obj.text("uid") ?: obj.text("id") ?: newUid()
            val profile = (obj["profile"] as? JsonObject)?.mapValues { (_, v) -> (v as? JsonPrimitive)?.content as Any? }?.toMutableMap()
                ?: mutableMapOf<String, Any?>().apply {
                    obj.text("firstName")?.let { put("firstName", it) }
                    obj.text("lastName")?.let { put("lastName", it) }
                    (obj.text("country") ?: obj.text("countryCode"))?.let { put("country", it) }
                    obj.text("locale")?.let { put("locale", it) }
                }
            accounts += Account(uid, email, obj.text("password"), profile, mutableMapOf(), (obj["identities"] as? JsonArray).orEmpty().toMutableList())
        }
    }

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString || it.content != "null" }?.content

    private fun fromServer(base: String): JsonArray? {
        val connection = URL("$base/accounts").openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        return try {
            if (connection.responseCode != 200) null
            else Json.parseToJsonElement(connection.inputStream.readBytes().toString(Charsets.UTF_8)) as? JsonArray
        } finally {
            connection.disconnect()
        }
    }

    private fun fromFile(): JsonArray? {
        val file = File(System.getProperty(DATA_PROPERTY) ?: System.getenv(DATA_ENV) ?: SAMPLE)
        if (!file.isFile) return null
        val data: JsonElement = Json.parseToJsonElement(file.readText())
        return data.jsonObject["accounts"] as? JsonArray
    }

    // The settings the run gives (as app.connectivity2.AppConfig and the cloud stand-in read them).
    private const val BASE_URL_PROPERTY = "oneapp.api.baseUrl"
    private const val BASE_URL_ENV = "ONEAPP_API_BASE_URL"
    private const val DATA_PROPERTY = "oneapp.cloud.data"
    private const val DATA_ENV = "ONEAPP_CLOUD_DATA"
    private const val SAMPLE = "stubs/cloud/sample.json"
}
