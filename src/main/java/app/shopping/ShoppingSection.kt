package app.shopping

/**
 * The shopping section a navigation scaffold is handed (app/country/select/ComposeCallBridge.java, kind 10): seen
 * only in that cast and parameter, no members.
 */
class ShoppingSection
