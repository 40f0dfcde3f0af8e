package authentication.oneaccount.response

import kotlinx.serialization.KSerializer

/** The serializer UserDetailResponseSerializer names for the reply's terms: the entity's own. */
object OneAccountTermsResponseEntitySerializer : KSerializer<OneAccountTermsResponseEntity> by OneAccountTermsResponseEntity.serializer()
