/*
 * Finds the first appliance type whose id equals the normalized form of the given id, and falls
 * back to Unsupported when none matches.
 */
package app.appliance.model

import app.ui11.StringNormalizer

object ApplianceTypeResolver {
    fun resolve(id: String?): ApplianceType {
        return ApplianceType.all().firstOrNull { type ->
            val typeId = type.id()
            val normalizedId = id?.let { StringNormalizer.normalize(it) }
            typeId == normalizedId
        }
            ?: ApplianceType.Unsupported
    }
}
