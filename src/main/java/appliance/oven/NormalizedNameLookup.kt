/*
 * Looks up OvenProgram entries by name, ignoring case, underscores, dashes and spaces, with
 * UNKNOWN as the fallback.
 */
package appliance.oven

import kotlinx.serialization.KSerializer
import java.util.Locale

object NormalizedNameLookup {
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<OvenProgram> = OvenProgram.serializerLazy.value as KSerializer<OvenProgram>

    fun findByNormalizedName(value: String): OvenProgram =
        OvenProgram.entries.find {
            // Both sides are normalized, so "a-b c" matches an entry named A_B_C.
            normalizeName(it.name) == normalizeName(value)
        } ?: OvenProgram.UNKNOWN

    /**
     * Locale.ROOT keeps the lowercasing independent of the device locale.
     */
    fun normalizeName(name: String): String =
        name
            .replace("_", "")
            .replace("-", "")
            .replace(" ", "")
            .lowercase(Locale.ROOT)
}
