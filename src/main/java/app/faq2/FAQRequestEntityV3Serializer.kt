package app.faq2

import kotlinx.serialization.KSerializer

/** The generated serializer of [FAQRequestEntityV3], under the name the companion holders give it. */
object FAQRequestEntityV3Serializer : KSerializer<FAQRequestEntityV3> by FAQRequestEntityV3.serializer()
