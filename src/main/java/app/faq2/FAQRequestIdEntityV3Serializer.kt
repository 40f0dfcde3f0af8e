package app.faq2

import kotlinx.serialization.KSerializer

/** The generated serializer of [FAQRequestIdEntityV3], under the name the companion holders give it. */
object FAQRequestIdEntityV3Serializer : KSerializer<FAQRequestIdEntityV3> by FAQRequestIdEntityV3.serializer()
