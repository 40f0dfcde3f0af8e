/*
 * Holds optional safety details, any of whose three texts may be null.
 */
package app.productdetails.entity

import kotlinx.serialization.Serializable

@Serializable(SafetyInfoEntitySerializer::class)
data class SafetyInfoEntity(
    val imageUrl: String?,
    val description: String?,
    val message: String?
)
