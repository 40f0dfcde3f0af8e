package app.auth.gigya

import kotlinx.serialization.KSerializer

/** The generated serializer of [EmailSubscription], under the name its Java companion gives it. */
object EmailSubscriptionSerializer : KSerializer<EmailSubscription> by EmailSubscription.serializer()
