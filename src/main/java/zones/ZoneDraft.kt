package zones

/**
 * The values of a zone that the zone update sends ([name], [value], [count]); Java callers read
 * them as fields.
 */
open class ZoneDraft(
    @JvmField val name: String? = null,
    @JvmField val value: Float = 0f,
    @JvmField val count: Int = 0,
)
