package app.faq2

import kotlinx.serialization.KSerializer

/** The generated serializer of [FAQAnswerEntityV3], under the name the companion holders give it. */
object FAQAnswerEntityV3Serializer : KSerializer<FAQAnswerEntityV3> by FAQAnswerEntityV3.serializer()
