package catalog

/** The providers that can be linked, as the provider list shows them. */
fun interface ProviderCatalog {
    fun entries(): List<Any?>
}
