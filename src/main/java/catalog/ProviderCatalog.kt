package catalog

/** The entries of a list to pick from, as app.navigation4.ComposeLambda kind 5 lists them (the country phone prefixes of app.connectivity.ProvisioningRepository). */
fun interface ProviderCatalog {
    fun entries(): List<Any?>
}
