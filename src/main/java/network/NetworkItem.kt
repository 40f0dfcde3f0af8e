package network

/**
 * A network in a list of networks found nearby, seen only as a cast in
 * app.ui.lambdas.SortComparator, which sorts them by [label] (read from Java as a field).
 */
class NetworkItem(@JvmField val label: String?)
