/*
 * Serializable health-check record whose fields all default to null, so any of them may be absent
 * when decoded; the secondary constructor fills only app.
 */
package app.connectivity2

import kotlinx.serialization.Serializable

@Serializable
data class HealthCheck(
    val message: String? = null,
    val environment: String? = null,
    val app: String? = null,
    val url: String? = null,
    val release: String? = null,
    val version: String? = null,
    val statusCode: Int? = null
) {
    constructor(app: String) : this(
        null, null, app, null, null, null, null
    )
    companion object
}
