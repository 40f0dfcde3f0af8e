package app.faq2

import kotlinx.serialization.KSerializer

/** The generated serializer of [FAQResponseEntityV3], under the name the companion holders give it. */
object FAQResponseEntityV3Serializer : KSerializer<FAQResponseEntityV3> by FAQResponseEntityV3.serializer()
