package app.auth.gigya

import kotlinx.serialization.KSerializer

/** The generated serializer of [IsConsentGranted], under the name its Java companion gives it. */
object IsConsentGrantedSerializer : KSerializer<IsConsentGranted> by IsConsentGranted.serializer()
