package app.auth.gigya

import kotlinx.serialization.KSerializer

/** The generated serializer of [DoubleOptIn], under the name its Java companion gives it. */
object DoubleOptInSerializer : KSerializer<DoubleOptIn> by DoubleOptIn.serializer()
