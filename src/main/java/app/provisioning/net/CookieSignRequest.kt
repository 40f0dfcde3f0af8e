/*
 * Holds the single cookie string of a cookie sign request, encoded by CookieSignRequestSerializer.
 */
package app.provisioning.net

import app.niu.OcpRequest
import kotlinx.serialization.Serializable

@Serializable(with = CookieSignRequestSerializer::class)
public data class CookieSignRequest(
    public val cookie: String
) : OcpRequest
