package app.provisioning.net

import app.niu.ProvisioningResponse
import app.wellbeing.reducer.DescribedResponse as ApplianceFlag
import kotlinx.serialization.Serializable

/**
 * Cookie sign response.
 *
 * **Name**      | **Type** | **REQUIRED**
 * ------------- | -------- | ------------
 * signedCookie  | String   | NO
 * result        | String   | YES
 * version       | String   | NO
 * ERROR_CODE    | String   | NO
 **/
@Serializable(with = CookieSignSerializer::class)
public data class CookieSign(
    public val signedCookie: String?,
    public val result: String,
    override val version: String? = null,
    override val errorCode: String? = null
) : ProvisioningResponse(), ApplianceFlag {

    /** The masked log text ([toLogString]) also describes it wherever it is logged. */
    override fun describe(): String = toLogString()

    // Masks the signed cookie in the log text.
    override fun toLogString(): String =
        toString().replace(
            "signedCookie=$signedCookie",
            "signedCookie=*${signedCookie?.let { it.takeLast(3) }}"
        )
}
