package app.provisioning5

import app.codec.CloudId

/** The setup's view of the app's backend ([AppEnvironment]): the cloud a Delta appliance is told to join. */
object ProvisioningEnvironment {
    val configuration: Configuration get() = Configuration(AppEnvironment.settings.backend.cloudId)

    class Configuration(cloudId: CloudId) {
        val backend: Backend = Backend(cloudId)
    }

    class Backend(cloudId: CloudId) {
        val cloud: Cloud = Cloud(cloudId)
    }

    /** The cloud: [model] is the name the appliance's connect request gives it. */
    class Cloud(private val cloudId: CloudId) {
        fun model(): String = cloudId.name
    }
}
