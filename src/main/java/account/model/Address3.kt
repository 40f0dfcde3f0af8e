package account.model

import kotlinx.serialization.Serializable

/** One saved contact address of the account, as one line of text ([value]). */
@Serializable
data class Address3(val value: String)
