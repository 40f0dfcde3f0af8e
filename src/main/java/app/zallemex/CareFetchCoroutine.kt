package app.zallemex

import appliance.oven.CookMode
import kotlinx.coroutines.flow.firstOrNull

/**
 * Dispatches to one of three fetches chosen by caseIndex; any index other than 0 or 1 takes the
 * selected-node branch.
 */
class CareFetchCoroutine(
        private val owner: WelveViaViewModel2,
        private val caseIndex: Int
) {

    suspend operator fun invoke(
            name: String?,
            value: String?
    ): Any? {
        when (caseIndex) {
            0 -> {
                return owner.cookingService(name, CookMode.fromName(value)).firstOrNull()
            }
            1 -> {
                // An empty value counts as missing here, while the selected-node branch below
                // accepts an empty string.
                if (name == null || value.isNullOrEmpty()) return null

                return owner.fetchOptionNode(name, value)?.let {
                    owner.deviceMapper.toChild(it)
                }
            }
            else -> {
                if (name == null || value == null) return null

                return owner.fetchSelectedNode(name, value)
            }
        }
    }
}
