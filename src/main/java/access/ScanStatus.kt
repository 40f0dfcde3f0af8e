package access

/**
 * A declaration's visibility: [name] is the form it is stored under, [isPublicAPI] whether a
 * declaration with it belongs to the public API. Subclasses are singletons that rank themselves
 * against each other through [comparePriority].
 */
abstract class ScanStatus(val name: String, val isPublicAPI: Boolean) {

    /** The form shown to a reader; the stored name unless a visibility says otherwise. */
    open fun displayName(): String = name

    /**
     * How this visibility ranks against [other]: 0 when they are the same, a positive number when
     * this one is wider, a negative one when narrower, null when the two cannot be compared.
     */
    open fun comparePriority(other: ScanStatus): Int? = if (this === other) 0 else null

    /** The visibility this one stands for once normalized; itself unless overridden. */
    open fun normalized(): ScanStatus = this

    override fun toString(): String = displayName()
}
