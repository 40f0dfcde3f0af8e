package app.provisioning5

import app.connectivity2.FeatureToggleManager
import org.koin.core.context.GlobalContext

/** What the setup steps read from the app's Koin. */
object ProvisioningDependencies {
    /** The app's feature toggles. */
    val featureToggleManager: FeatureToggleManager get() = GlobalContext.get().get()
}

/** The progress shown during the setup. */
object ProvisioningProgress {
    /** The progress shown, 0 to 100. */
    @Volatile
    var percent: Int = 0

    /** Starts the progress over. */
    fun reset() {
        percent = 0
    }
}
