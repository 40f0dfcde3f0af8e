/*
 * An empty class: it declares no members, constructor parameters or supertype.
 */
package app.wifi

class WifiListViewModel
