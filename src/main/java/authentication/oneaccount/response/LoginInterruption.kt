/*
 * Plain record that groups a nullable regToken, a required missingFields list and three extras
 * that default to null.
 */
package authentication.oneaccount.response

import app.auth.gigya.CdcResponse
import auth.SocialCredential

data class LoginInterruption(
    val regToken: String?,
    val missingFields: List<String>,
    val email: String? = null,

    val cdcResponse: CdcResponse? = null,

    val socialCredential: SocialCredential? = null
)
