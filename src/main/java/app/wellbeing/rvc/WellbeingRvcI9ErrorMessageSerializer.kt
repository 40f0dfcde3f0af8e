package app.wellbeing.rvc

import kotlinx.serialization.KSerializer

/**
 * The serializer of one robot error message under the name the message list's serializer gives
 * it: the plugin serializer of [WellbeingRvcI9ErrorMessage] (reads "userErrorID" or "UserErrorID",
 * "internalErrorID" or "InternalErrorID").
 */
object WellbeingRvcI9ErrorMessageSerializer : KSerializer<WellbeingRvcI9ErrorMessage> by WellbeingRvcI9ErrorMessage.serializer()
