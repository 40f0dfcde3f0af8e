/*
 * Nested details holding a nullable tablet amount; the key is required.
 */
package app.fendetor.data

import kotlinx.serialization.Serializable

@Serializable
data class TabletDetails(
    val amount: Int?
)
