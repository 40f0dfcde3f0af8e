package app.animation2

import androidx.compose.runtime.Composer

/**
 * The steps that generated hashCode, toString and key building share: each hash step adds the
 * next field's hash to the running value and multiplies by the factor, as a data class does
 * (h = (h + field.hashCode()) * 31).
 */
object HashUtils {

    @JvmStatic
    fun combine(hash: Int, value: Boolean, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun combineBoolean(hash: Int, value: Boolean, factor: Int): Int = combine(hash, value, factor)

    @JvmStatic
    fun mixBoolean(hash: Int, value: Boolean, factor: Int): Int = combine(hash, value, factor)

    @JvmStatic
    fun hashInt(value: Int, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun hashFloat(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    /** One hash step for a field that may be null (its hash is then 0). */
    @JvmStatic
    fun f(hash: Int, value: Any?, factor: Int): Int = (hash + (value?.hashCode() ?: 0)) * factor

    /** Same as [f], with the field first (for a field of any type, nullable). */
    @JvmStatic
    fun combine(value: Any?, hash: Int, factor: Int): Int = f(hash, value, factor)

    /** Same as [f], with the field first. */
    @JvmStatic
    fun combineHash(value: Any?, hash: Int, factor: Int): Int = f(hash, value, factor)

    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun t(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Same as [t]. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String = t(builder, value, suffix)

    /** The key of [key] in a store whose keys all start with [prefix]. */
    @JvmStatic
    fun withPrefix(prefix: String, key: String): String = prefix + key

    /** The address of [path] on the server at [baseUrl]. */
    @JvmStatic
    fun buildUrl(baseUrl: String, path: String): String = baseUrl + path

    /** One key for a pair of ids, the first followed by the second. */
    @JvmStatic
    fun buildKey(first: String, second: String): String = first + second

    /** The text of [first] followed by that of [second] ("null" when it is null), as a string template joins them. */
    @JvmStatic
    fun concat(first: String, second: String?): String = first + second

    /** Same as [hashInt]. */
    @JvmStatic
    fun addIntHash(value: Int, hash: Int, factor: Int): Int = hashInt(value, hash, factor)

    /** One hash step for a long field: (hash + value.hashCode()) * factor. */
    @JvmStatic
    fun combineLong(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor

    /** Same as [combineLong]. */
    @JvmStatic
    fun addLongHash(hash: Int, factor: Int, value: Long): Int = combineLong(hash, factor, value)

    /** Same as [t]. */
    @JvmStatic
    fun finishWithObject(builder: StringBuilder, value: Any?, suffix: String): String = t(builder, value, suffix)

    /** Same as [t] (for a list, whose text is that of its elements in brackets). */
    @JvmStatic
    fun appendAndFinish(builder: StringBuilder, value: Any?, suffix: String): String = t(builder, value, suffix)

    /** Appends the long [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** Same as the long [appendAndBuild]. */
    @JvmStatic
    fun finishWithLong(value: Long, suffix: String, builder: StringBuilder): String = appendAndBuild(value, suffix, builder)

    /** Same as [combine] for a boolean field. */
    @JvmStatic
    fun hashBoolean(hash: Int, value: Boolean, factor: Int): Int = combine(hash, value, factor)

    /** Same as [t]. */
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, suffix: String): String = t(builder, value, suffix)

    /**
     * The composite-key-hash step of emitting a layout node: remembers [hash] and sets [value] on
     * the node through [setter].
     */
    @JvmStatic
    fun z(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
