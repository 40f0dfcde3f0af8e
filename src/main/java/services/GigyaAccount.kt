package services

import gigya.sdk.GigyaApiResponse

/** The account a sign-in service request answered with: its uid and, when given, its email. */
data class GigyaAccount(
    val uid: String?,
    val email: String?,
) {
    companion object {
        /** Reads the account of a reply: its "UID", and the email of its "profile". */
        fun from(response: GigyaApiResponse): GigyaAccount {
            val profile = response.getField("profile") as? Map<*, *>
            return GigyaAccount(response.uid, profile?.get("email") as? String)
        }
    }
}
