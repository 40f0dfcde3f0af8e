package app.api

import app.adapter2.GigyaAccountManager
import app.connectivity2.LabelResolver

/**
 * Represents a **key for plural templates** used in [app.connectivity2.LabelResolver].
 *
 * A `TemplateKey` wraps a [GigyaAccountManager] holding the key name.
 * Equality, hash code and string form follow that key name.
 *
 * The numeric value used to select the plural form is passed separately to [format].
 *
 * @property value wrapper holding the key name.
 */
class TemplateKey(internal val value: GigyaAccountManager) {
    /**
     * Resolves this key through the provided [languageService].
     *
     * @param languageService [LabelResolver] that resolves pluralized templates.
     * @param count Numeric value used to select the plural form.
     * @param args Optional arguments to be inserted into the resolved template.
     * @return The resolved text.
     */
    fun format(languageService: LabelResolver, count: Int, vararg args: String): String =
        languageService.getPluralString(this, count, *args)


    /**
     * Any other type, including a TextKey with the same key name, compares unequal; two
     * TemplateKey instances with the same key name are equal even when their wrappers are
     * different objects.
     */
    override fun equals(other: Any?): Boolean = value.key == (other as? TemplateKey)?.value?.key
    /**
     * Hashes the key name alone so that keys which are equal by key name land in the same hash
     * bucket.
     */
    override fun hashCode(): Int = value.key.hashCode()
    override fun toString(): String = value.key
}
