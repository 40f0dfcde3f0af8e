package params

import gigya.ConfigGroup
import gigya.ConsumerPreferences
import gigya.ProfileData
import gigya.SubscriptionsData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Collects the parameters of a sign-in service request. [build] gives them as the service takes
 * them: the account objects (profile, data, subscriptions, preferences) as JSON text, the plain
 * values as they are; fields not set are left out.
 */
class ParamsBuilder {
    var profile: ProfileData? = null
    var data: ConfigGroup? = null
    var subscriptions: SubscriptionsData? = null
    var preferences: ConsumerPreferences? = null
    var vToken: String? = null
    var code: String? = null

    fun build(): Map<String, Any> = buildMap {
        profile?.let { put("profile", json.encodeToString(it)) }
        data?.let { put("data", json.encodeToString(it)) }
        subscriptions?.let { put("subscriptions", json.encodeToString(it)) }
        preferences?.let { put("preferences", json.encodeToString(it)) }
        vToken?.let { put("vToken", it) }
        code?.let { put("code", it) }
    }

    private companion object {
        /** Fields left null are not written. */
        val json = Json { explicitNulls = false }
    }
}
