package app.auth.gigya

import kotlinx.serialization.KSerializer

/** The generated serializer of [ChannelPreferences], under the name its Java companion gives it. */
object ChannelPreferencesSerializer : KSerializer<ChannelPreferences> by ChannelPreferences.serializer()
