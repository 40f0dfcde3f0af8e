package xC

/**
 * The element flag holder of a serial descriptor walk: [b] is whether the last element read is
 * required and nullable (set by the voice command dispatcher's descriptor branch).
 */
class l_2 {
    @JvmField
    var b: Boolean = false
}
