package app.auth.gigya

import kotlinx.serialization.KSerializer

/**
 * The serializer of an account's profile ([AccountInfo], the "profile" of a CDC response), under
 * the name its Java companion gives it.
 */
object ProfileSerializer : KSerializer<AccountInfo> by AccountInfo.serializer()
