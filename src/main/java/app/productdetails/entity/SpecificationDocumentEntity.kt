package app.productdetails.entity

import kotlinx.serialization.Serializable

/**
 * A document of a product in the shop (a specification sheet, manual or label): where to read or
 * download it and how to label it. Every key must be present; each value may be null.
 */
@Serializable(SpecificationDocumentEntitySerializer::class)
data class SpecificationDocumentEntity(
    val code: String?,
    val catalogId: String?,
    val catalogVersion: String?,
    val mime: String?,
    val altText: String?,
    val description: String?,
    val url: String?,
    val downloadUrl: String?,
    val label: String?,
    val labelKey: String?,
)
