package app.auth.gigya

import kotlinx.serialization.KSerializer

/** The generated serializer of [ConflictingAccount], under the name its Java companion gives it. */
object ConflictingAccountSerializer : KSerializer<ConflictingAccount> by ConflictingAccount.serializer()
