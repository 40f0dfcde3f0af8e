package catalog

/** The entries of a list to pick from, as app.navigation4.ComposeLambda kind 5 lists them (the countries of app.connectivity.ProvisioningRepository's phone prefix list). */
fun interface ProviderCatalog {
    fun entries(): List<Any?>
}
