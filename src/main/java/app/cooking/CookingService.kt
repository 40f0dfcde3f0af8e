package app.cooking

import app.support.Success
import appliance.oven.CookMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.AssistedCookingRepository
import welvevia.WelveViaChildNode

/**
 * The assisted-cooking program tree of one cavity of an appliance (the node named after the
 * cavity): one value, null where the appliance or cavity is missing or the read failed.
 */
class CookingService(private val repository: AssistedCookingRepository) {

    operator fun invoke(applianceId: String?, cavity: CookMode?): Flow<WelveViaChildNode?> = flow {
        if (applianceId == null || cavity == null) {
            emit(null)
        } else {
            emit((repository.getWelveViaNode(applianceId, cavity.name) as? Success<WelveViaChildNode>)?.data)
        }
    }
}
