/*
 * A backend error's optional code and text fields, encoded and decoded by BackendErrorSerializer.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable(with = BackendErrorSerializer::class)
data class BackendError @JvmOverloads constructor(
    val code: Int? = null,
    val reason: String? = null,
    val error: String? = null,
    val message: String? = null,
    val detail: String? = null,
)
