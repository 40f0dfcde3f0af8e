package app.auth.gigya

import kotlinx.serialization.KSerializer

/** The generated serializer of [IsSubscription], under the name its Java companion gives it. */
object IsSubscriptionSerializer : KSerializer<IsSubscription> by IsSubscription.serializer()
