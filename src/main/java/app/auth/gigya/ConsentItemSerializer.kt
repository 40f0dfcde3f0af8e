package app.auth.gigya

import kotlinx.serialization.KSerializer

/** The generated serializer of [ConsentItem], under the name its Java companion gives it. */
object ConsentItemSerializer : KSerializer<ConsentItem> by ConsentItem.serializer()
