package map

/**
 * A robot map in a list of maps, seen only as a cast in app.ui.lambdas.SortComparator, which sorts
 * them by [index] (read from Java as a field).
 */
class MapItem(@JvmField val index: Int)
