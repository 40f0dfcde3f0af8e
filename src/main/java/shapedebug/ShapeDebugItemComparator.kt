package shapedebug

/** Orders the shape debug entries by their shown name, ignoring case. */
class ShapeDebugItemComparator : Comparator<ShapeDebugItem> {
    override fun compare(a: ShapeDebugItem, b: ShapeDebugItem): Int =
        String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name)
}
