package app.account2

import account.model.AccountPreferences
import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import auth.TokenResponse
import java.net.URLEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The account service's calls of the account screens (app.account2.AccountEffectFlow): the signed-in
 * account's details, its name, its marketing channels, its deletion. Written like the app's other cloud clients: Ktor
 * through [AuthApiClient.joinUrl] under the configured base address ([CloudCalls]) with the
 * session's token; each path is the call's own name with the account's id, the subject of the
 * session's token.
 */
class AccountDetailsClient(private val api: AuthApiClient, private val auth: AuthRepository) {

    /** The signed-in account's details, as the account service holds them. */
    suspend fun fetchAccount(): ApiResponse<AccountPreferences> {
        val (token, uid) = session()
        val answer = CloudCalls.text(api, HttpMethod.GET, "/getUserDetails/${encode(uid)}", token)
        val text = answer.data ?: return ApiResponse(answer.errorResponse, null, false)
        val item = runCatching { kotlinx.serialization.json.Json.parseToJsonElement(text) as JsonObject }.getOrNull()
            ?: return ApiResponse(null, null, false)
        return ApiResponse(null, preferencesOf(item, uid), true)
    }

    /** Saves the account's [name] and [familyName]. */
    suspend fun updateName(name: String, familyName: String?): ApiResponseEmpty {
        val (token, uid) = session()
        val body = JsonObject(mapOf("firstName" to JsonPrimitive(name), "lastName" to JsonPrimitive(familyName ?: "")))
        return CloudCalls.send(api, HttpMethod.PUT, "/updateUserDetails/${encode(uid)}", token, body)
    }

    /** Saves the marketing [channels] the account agreed to (the e-mail updates screen's toggles). */
    suspend fun updateMarketingChannels(channels: List<String>): ApiResponseEmpty {
        val (token, uid) = session()
        val body = JsonObject(mapOf("enabledMarketingChannels" to kotlinx.serialization.json.JsonArray(channels.map { JsonPrimitive(it) })))
        return CloudCalls.send(api, HttpMethod.PUT, "/updateUserDetails/${encode(uid)}", token, body)
    }

    /**
     * Saves the fields of [request] that it sets (the code's partial user update, authentication.request.UpdateUserRequest:
     * the contact screen's name, country, phone number and address); the fields it leaves null are not sent.
     */
    suspend fun updateUser(request: authentication.request.UpdateUserRequest): ApiResponseEmpty {
        val (token, uid) = session()
        val body = partial.encodeToJsonElement(authentication.request.UpdateUserRequest.serializer(), request)
        return CloudCalls.send(api, HttpMethod.PUT, "/updateUserDetails/${encode(uid)}", token, body)
    }

    /** Deletes the signed-in account. */
    suspend fun deleteAccount(): ApiResponseEmpty {
        val (token, uid) = session()
        return CloudCalls.send(api, HttpMethod.DELETE, "/deleteUser/${encode(uid)}", token)
    }

    /** The session's token and the account it belongs to (the token's subject). */
    private suspend fun session(): Pair<String, String> {
        val token = auth.getAccessToken()
        return token to TokenResponse.parse(token)?.subject.orEmpty()
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    companion object {
        private val partial = kotlinx.serialization.json.Json { explicitNulls = false }

        /** The account service's wire form of [units] (each unit by its name). */
        fun unitsOf(units: account.model.MeasurementUnits) = measurement.response.MeasurementUnitsResponse(
            units.distance.name, units.temperature.name, units.area.name, units.mass.name, units.volume.name,
        )

        /** The units of the account service's wire form [units]; a unit it lacks or does not know is the default one. */
        fun unitsOf(units: measurement.response.MeasurementUnitsResponse): account.model.MeasurementUnits {
            val default = account.model.MeasurementUnits.defaultUnits
            return account.model.MeasurementUnits(
                distance = account.model.DistanceUnit.entries.firstOrNull { it.name == units.distance } ?: default.distance,
                temperature = account.model.TemperatureUnit.entries.firstOrNull { it.name == units.temperature } ?: default.temperature,
                area = account.model.AreaUnit.entries.firstOrNull { it.name == units.area } ?: default.area,
                mass = account.model.MassUnit.entries.firstOrNull { it.name == units.mass } ?: default.mass,
                volume = account.model.VolumeUnit.entries.firstOrNull { it.name == units.volume } ?: default.volume,
            )
        }

        /** The account service's user details ([item]) as the app's account preferences; [uid] is the account's id. */
        fun preferencesOf(item: JsonObject, uid: String): AccountPreferences {
            fun text(key: String) = (item[key] as? JsonPrimitive)?.contentOrNull
            return AccountPreferences(
                email = text("email"),
                locale = text("locale"),
                givenName = text("firstName"),
                familyName = text("lastName"),
                country = text("countryCode")?.let { app.country.Country(it) },
                enabledMarketingChannels = (item["enabledMarketingChannels"] as? kotlinx.serialization.json.JsonArray)
                    ?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull },
                userId = text("userId") ?: text("uid") ?: uid,
                phoneNumbers = (item["phoneNumbers"] as? kotlinx.serialization.json.JsonArray)
                    ?.mapNotNull { runCatching { partial.decodeFromJsonElement(account.model.PhoneNumberSerializer, it) }.getOrNull() },
                measurementUnits = item["measurementUnits"]?.let { runCatching { partial.decodeFromJsonElement(measurement.response.MeasurementUnitsResponse.serializer(), it) }.getOrNull() }
                    ?.let { unitsOf(it) },
                address = item["address"]?.let { runCatching { partial.decodeFromJsonElement(account.model.Address.serializer(), it) }.getOrNull() },
                // The linked sign-in identities (the Google link screen reads them), by the details' own rule (UserDetailResponse.toDomain).
                identities = item["identities"]?.let { runCatching { partial.decodeFromJsonElement(kotlinx.serialization.builtins.ListSerializer(authentication.oneaccount.response.UserIdentityResponse.serializer()), it) }.getOrNull() }
                    ?.let { authentication.oneaccount.response.UserDetailResponse.toDomain(authentication.oneaccount.response.UserDetailResponse(null, null, null, null, null, null, identities = it)).identities },
            )
        }
    }
}
