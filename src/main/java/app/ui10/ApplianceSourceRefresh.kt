package app.ui10

import coroutine.ApplianceRepository
import coroutine.ApplianceRepositoryImpl
import coroutine.FeedResponse
import kotlinx.coroutines.coroutineScope

/**
 * [updateAsync] as the appliance list's loader calls it, on the repository: reloads the list
 * ([ApplianceRepositoryImpl.refresh]) and answers the loaded list.
 */
internal suspend fun ApplianceRepository.updateAsync(forceRefresh: Boolean): FeedResponse =
    coroutineScope { (this@updateAsync as ApplianceRepositoryImpl).refresh(forceRefresh, true, true) }
