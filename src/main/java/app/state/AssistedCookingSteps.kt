package app.state

import app.cooking.cache.CacheConfig
import app.cooking.cache.PathToProgramCacheLoader
import app.screens2.getWelveViaStepsUseCase
import app.support.Failure
import app.support.OneError
import app.support.Success
import app.support.ValueSupplier
import repository.AssistedCookingRepository

/**
 * The assisted-cooking steps that the oven card and the load settings screen open
 * (app.screens2.getWelveViaSteps): the path to the program last sent to an appliance, as the
 * assisted cooking stores it in [cacheConfig] (app.assistant2.ProgramDispatcher.savePath), and the
 * steps to a named program in the appliance's program tree ([repository]).
 */
class AssistedCookingSteps(
    private val cacheConfig: CacheConfig,
    private val repository: AssistedCookingRepository,
) : AccountSettings {

    /** The stored path of [applianceId]; a failure where none is stored, so the screens open the categories. */
    override suspend fun fetchSteps(applianceId: String): ValueSupplier<List<String>> {
        val saved = cacheConfig.update(PathToProgramCacheLoader(cacheConfig, applianceId)::invoke)
        return if (saved != null) {
            Success(saved.path)
        } else {
            Failure(OneError("NOT_FOUND", "fetchSteps failed: no path to program for $applianceId"))
        }
    }

    override suspend fun fetchSteps(applianceId: String, programName: String): ValueSupplier<List<String>> =
        getWelveViaStepsUseCase(applianceId, programName, repository)
}
