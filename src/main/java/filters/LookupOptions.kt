package filters

/** How a lookup runs: its option [flags]. */
data class LookupOptions(val flags: Int)
