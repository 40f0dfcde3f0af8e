package app.address

/** The address found for the typed query: its [details] once they are known. */
data class AddressResult(val details: AddressResultDetails? = null)

/** The details of a found address: the [header] the address screen shows above it. */
data class AddressResultDetails(val header: String)
