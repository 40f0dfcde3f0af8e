package region

import app.account.AccountRepository
import dto.RegionConfigDto
import interactor.AppInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import mapping.toRegionConfig
import regions.RegionConfigRepository
import session.ApplyRegionConfig
import session.RegionAction

/**
 * Serves a [RegionAction]: fetches the configuration of the signed-in user's home region and
 * applies it ([ApplyRegionConfig]). A user without a home location, or a failed fetch, gives
 * nothing.
 */
class RegionActionHandler(
    private val accountRepository: AccountRepository,
    private val regionConfigRepository: RegionConfigRepository,
) {
    fun handle(action: RegionAction, interactor: AppInteractor, state: MutableSharedFlow<Any?>): Flow<Any?> = flow {
        val code = interactor.currentUser().homeLocation?.code ?: return@flow
        val result = regionConfigRepository.fetchRegionConfig(code)
        val config = result.data as? RegionConfigDto
        if (result.isSuccess && config != null) emit(ApplyRegionConfig(toRegionConfig(config)))
    }
}
