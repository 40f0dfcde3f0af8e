package welvevia

/**
 * The node-type helpers of WelveViaNodeType.kt under the name their callers give them,
 * `WelveViaNodeType.fromName(...)`: node types are [OptionKind] constants.
 */
object WelveViaNodeType {
    /** The node type named [name] (exact match), or [OptionKind.UNKNOWN]. */
    @JvmStatic
    fun fromName(name: String): OptionKind = nodeTypeFromName(name)

    /** True only for a group node. */
    @JvmStatic
    fun isGroup(kind: OptionKind?): Boolean = OptionKind.isGroup(kind)
}
