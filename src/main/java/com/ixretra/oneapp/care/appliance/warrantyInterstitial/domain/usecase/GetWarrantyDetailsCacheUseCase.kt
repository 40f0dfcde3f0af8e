package com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase

import app.flow12.PelrovoError
import app.flow12.Failure
import failable.Outcome as FlowDataResponse
import app.flow12.FlowEventHandler
import app.flow12.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.license.WarrantyDetails
import cn.WarrantyDetailLoader
import warrantyrequest.ApplianceIdRequest
import app.connectivity2.getCached as get

/**
 * Retrieves warranty details from cache only.
 * When nothing is cached, the details are loaded in the background, or awaited when a refresh
 * is forced and then read back from the cache; in the background case the call returns null.
 */
class GetWarrantyDetailsCacheUseCase(
    private val cache: WarrantyDetailLoader,
) : FlowEventHandler<ApplianceIdRequest, FlowDataResponse<WarrantyDetails?>> {

    override suspend fun handleEvent(useCaseParams: ApplianceIdRequest): FlowDataResponse<WarrantyDetails?> {
        return try {
            val key = cache.buildCacheKey(useCaseParams.applianceId)
            // Reads the cache without triggering a load, so the caller gets whatever is stored
            // right now, or null.
            var cached: WarrantyDetails? =
                cache.cache.get(cache.storageType, key, WarrantyDetails::class, false)?.value as WarrantyDetails?

            if (cached == null) {
                if (!useCaseParams.forceRefresh) {
                    // Not forced: loading runs on a detached scope so this call returns at once,
                    // and the result only shows up on a later call.
                    CoroutineScope(Dispatchers.Default).launch {
                        cache.loadWarrantyDetail(useCaseParams.applianceId)
                    }
                } else {
                    // Forced: the load is awaited and its result re-read; if it stored nothing, this call
                    // still returns null.
                    cache.loadWarrantyDetail(useCaseParams.applianceId)
                    cached = cache.cache.get(cache.storageType, key, WarrantyDetails::class, false)?.value as WarrantyDetails?
                }
            }

            Success(cached)
        } catch (e: Exception) {
            // Any cache or load exception becomes a Failure instead of propagating to the caller.
            Failure(PelrovoError(e.message, e))
        }
    }
}
