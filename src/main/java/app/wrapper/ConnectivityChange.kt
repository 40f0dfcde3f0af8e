package app.wrapper

/**
 * A change of connectivity carrying its new [value] (seen only in a cast of the filter screens'
 * merged lambda).
 */
class ConnectivityChange(val value: Any?)
