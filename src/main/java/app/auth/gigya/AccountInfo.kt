package app.auth.gigya

import kotlinx.serialization.Serializable

/**
 * The profile of a sign-in account as a CDC response carries it (its "profile" object, or the
 * accountInfo JSON string when that object is missing): the fields [CdcResponse.missingFields]
 * checks before sign-in may go on, and the account's [uid].
 */
@Serializable
data class AccountInfo(
    val uid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val country: String? = null,
    val languages: String? = null,
)
