package connection

/** Whether the appliance may connect over each of its two ways (Wi-Fi, Bluetooth). */
data class ConnectionOptions(val wifi: Boolean, val bluetooth: Boolean)

/** How appliances of the category [code] connect: the [details] and [options] the catalog gives. */
data class CategoryConnection(
    val code: String,
    val details: Any? = null,
    val options: ConnectionOptions? = null,
)

/** How the model [modelId] connects, where the catalog says. */
data class ModelConnection(val modelId: String, val details: Any? = null, val options: ConnectionOptions? = null)

/** The connection catalog: by model and by category, each null until fetched. */
data class ConnectionCatalog(
    val models: List<ModelConnection>? = null,
    val categories: List<CategoryConnection>? = null,
)
