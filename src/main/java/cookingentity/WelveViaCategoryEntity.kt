package cookingentity

import kotlinx.serialization.Serializable

/**
 * One category of the assisted-cooking navigation that ApplianceCapabilitiesClient.fetchNavigation
 * reads from the cloud. No caller reads a field of it, so it declares none (CYCLE.md ruling 5).
 */
@Serializable
class WelveViaCategoryEntity
