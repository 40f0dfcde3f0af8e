package app.auth.gigya

import kotlinx.serialization.KSerializer

/** The generated serializer of [ConsumerPreferences], under the name its Java companion gives it. */
object ConsumerPreferencesSerializer : KSerializer<ConsumerPreferences> by ConsumerPreferences.serializer()
