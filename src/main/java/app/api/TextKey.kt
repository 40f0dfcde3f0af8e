package app.api

import app.adapter2.GigyaAccountManager
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

/**
 * Represents a **key for static text templates** used in [app.connectivity2.LabelResolver].
 *
 * A `TextKey` wraps a [GigyaAccountManager] holding the key name.
 * Equality, hash code and string form follow that key name.
 *
 * @property value The [GigyaAccountManager] identifying the template key.
 */
class TextKey(internal val value: GigyaAccountManager) {

    /** The key of the given name, as [Keys.keyOf] makes it. */
    constructor(key: String) : this(GigyaAccountManager(key))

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

    /** Same as [format] without arguments: the text of this key, read through [labelResolver]. */
    fun resolve(labelResolver: LabelResolver): String = labelResolver.getString(this)

    companion object {
        /** The key of the given name; the same as [app.api.Keys.keyOf]. */
        @JvmStatic
        fun keyOf(key: String): TextKey = TextKey(GigyaAccountManager(key))

        @JvmStatic
        fun of(key: String): TextKey = keyOf(key)

        @JvmStatic
        fun textKey(key: String): TextKey = keyOf(key)

        /** The key of the given name, or null for a null or empty name. */
        @JvmStatic
        fun fromString(key: String?): TextKey? = key?.takeIf { it.isNotEmpty() }?.let { keyOf(it) }

        /** The text of [key], its placeholders filled from [args]; empty for a null key. */
        @JvmStatic
        fun format(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)
    }
}
