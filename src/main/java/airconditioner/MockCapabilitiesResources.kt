package airconditioner

import app.connectivity2.AssetJsonReader
import app.connectivity2.FeatureToggleManager
import app.serialization.JsonCodec
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What CapabilitiesRepository needs to mock the capabilities of an air conditioner project: the
 * bundled assets that hold the mocked documents, the feature flags that switch each project's mock
 * on, and the app's JSON codec ([store]) that decodes them.
 */
class MockCapabilitiesResources(
    val localResources: AssetJsonReader,
    val featureToggleManager: FeatureToggleManager,
) : KoinComponent {
    val store: Lazy<JsonCodec> = inject()
}
