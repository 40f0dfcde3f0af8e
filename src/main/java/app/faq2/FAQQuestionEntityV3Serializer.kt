package app.faq2

import kotlinx.serialization.KSerializer

/** The generated serializer of [FAQQuestionEntityV3], under the name the companion holders give it. */
object FAQQuestionEntityV3Serializer : KSerializer<FAQQuestionEntityV3> by FAQQuestionEntityV3.serializer()
