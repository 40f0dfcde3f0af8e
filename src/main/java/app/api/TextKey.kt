package app.api

import app.adapter2.GigyaAccountManager
import app.connectivity2.LabelResolver

/**
 * Represents a **key for static text templates** used in [app.connectivity2.LabelResolver].
 *
 * A `TextKey` wraps a [GigyaAccountManager] holding the key name.
 * Equality, hash code and string form follow that key name.
 *
 * @property value The [GigyaAccountManager] identifying the template key.
 */
class TextKey(internal val value: GigyaAccountManager) {

    /**
     * Resolves this key through the provided [languageService].
     *
     * @param languageService [LabelResolver] that resolves templates.
     * @param args Optional arguments to be inserted into the resolved template.
     * @return The resolved text.
     */
    fun format(languageService: LabelResolver, vararg args: String): String =
        languageService.getFormattedString(this, *args)


    /**
     * Compares key names only, so TextKey wrappers built separately for the same name are equal; a
     * TemplateKey never equals a TextKey.
     */
    override fun equals(other: Any?): Boolean = value.key == (other as? TextKey)?.value?.key
    /**
     * Kept in line with equals: the hash depends only on the key name.
     */
    override fun hashCode(): Int = value.key.hashCode()
    override fun toString(): String = value.key

}
