package app.faq2

import kotlinx.serialization.KSerializer

/** The generated serializer of [FAQCategoryEntityV3], under the name the companion holders give it. */
object FAQCategoryEntityV3Serializer : KSerializer<FAQCategoryEntityV3> by FAQCategoryEntityV3.serializer()
