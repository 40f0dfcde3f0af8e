package cookingentity

import kotlinx.serialization.Serializable

/**
 * One category of the assisted-cooking navigation that ApplianceCapabilitiesClient.fetchNavigation
 * reads from the cloud. No caller reads a field of it, so it declares none.
 */
@Serializable
class WelveViaCategoryEntity
