/*
 * Loads FAQ lists from FaqApi and keeps them in the memory cache, storing each list together with
 * the language code it was loaded in. Each fetch first needs a non-empty country or access token.
 * It then returns a cached list only if that list's language matches the current one, removing any
 * mismatched entry, and otherwise calls the API and maps category entities to FAQItem objects.
 * Account and appliance lists are cached in a separate IO coroutine, while fetchFaqs caches before
 * returning. invalidateStaleFaqCache drops language-mismatched entries that are keyed by a bare
 * FAQ type.
 */
package app.faq

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.connectivity2.AppContext
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.faq.types.ApplianceFaqType
import app.faq.types.FAQDetail
import app.faq.types.FAQItem
import app.faq.types.SmartFeatureType
import app.faq2.IdentifierType
import app.feedback2.FeedbackRepository
import app.serial.FAQResponseEntity as FaqResponseEntity
import app.serial.FAQTypeResponseEntity as FaqTypeResponseEntity
import app.ui10.CacheHelper
import app.ui11.mapFaqCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.FaqApi

class FaqRepository(
    val remoteSource: FaqApi,
    val storage: FeedbackRepository,
    val authProvider: AuthRepository,
    val memoryCache: CacheManager,
    val appInfo: AppContext) {

    /**
     * Returns the holder only when its language matches. A mismatched entry is removed and null is
     * returned, so the caller fetches again.
     */
    fun getCachedFaq(key: String, languageCode: String): FAQDataHolder? {
        val cached = memoryCache.getCache(
            StorageMode.Memory, key, FAQDataHolder::class, false)?.value
        if(cached != null) {
            if((cached as FAQDataHolder).languageCode == languageCode) {
                return cached
            } else {
                memoryCache.removeFromCache(StorageMode.Memory, key)
            }
        }

        return null
    }

    suspend fun fetchAccountFaqs(): ApiResponse<List<*>> {
        val country = authProvider.getCountry()
        // Without a country the call fails with error code 0 and null data, and neither the cache
        // nor the API is touched.
        if(country.isEmpty()) {
            return ApiResponse(ErrorResponse("getApplianceFAQList failed: not authorized", 0), null, false)
        }

        getCachedFaq("ACCOUNT_FAQ_CACHE", AppContext.getLanguageCode())?.let {
            return ApiResponse(null, it.items, true)
        }

        val response = remoteSource.fetchAccountFaqs(country, AppContext.getAppVersion(), AppContext.getLanguageCode())
        if (!response.success) {
            // On API failure the data is an empty list, not null as in the authorization failure.
            return ApiResponse(response.errorResponse, emptyList<FAQItem>(), false)
        }

        // If the response has no data or no categories, faqList is null: the call still reports
        // success with null data, and nothing is cached.
        val faqList = response.data?.categoryDTOs?.mapTo(ArrayList<FAQItem>()) { mapFaqCategory(it) }

        // the cache is filled in the background
        val languageCode = AppContext.getLanguageCode()
        // The launch is not awaited, so this method returns before the entry is stored, and a call
        // made right after may miss the cache and hit the API again.
        CoroutineScope(Dispatchers.IO).launch {
            faqList?.let {
                CacheHelper.putCached(
                    memoryCache,
                    StorageMode.Memory,
                    "ACCOUNT_FAQ_CACHE",
                    FAQDataHolder(it, languageCode),
                    FAQDataHolder::class)
            }
        }

        return ApiResponse(null, faqList, true)
    }

    suspend fun fetchApplianceFaqs(applianceType: String): ApiResponse<List<*>> {
        // This call checks the access token instead of the country, and the token itself is sent
        // to the API.
        val token = authProvider.getAccessToken()
        if(token.isEmpty()) {
            return ApiResponse(ErrorResponse("getApplianceFAQList failed: not authorized", 0), null, false)
        }

        // For example, an applianceType of OVEN gives the key APPLIANCE_OVEN_FAQ_CACHE, so each
        // appliance type has its own entry.
        val cacheKey = "APPLIANCE_${applianceType}_FAQ_CACHE"
        getCachedFaq(cacheKey, AppContext.getLanguageCode())?.let {
            return ApiResponse(null, it.items, true)
        }

        val response = remoteSource.fetchApplianceFaqs(token, AppContext.getAppVersion(), AppContext.getLanguageCode(),
            applianceType, IdentifierType.PNC)
        if (!response.success) {
            return ApiResponse(response.errorResponse, emptyList<FAQItem>(), false)
        }

        val faqList = response?.data?.categoryDTOs?.mapTo(ArrayList<FAQItem>()) { mapFaqCategory(it) }
        val languageCode = AppContext.getLanguageCode()
        CoroutineScope(Dispatchers.IO).launch {
            faqList?.let {
                CacheHelper.putCached(
                    memoryCache,
                    StorageMode.Memory,
                    cacheKey,
                    FAQDataHolder(it, languageCode),
                    FAQDataHolder::class)
            }
        }

        return ApiResponse(null, faqList, true)
    }

    suspend fun fetchFaqs(
        faqType: ApplianceFaqType,
        featureType: SmartFeatureType?): ApiResponse<List<*>> {

        val countryCode = authProvider.getCountry()
        if(countryCode.isEmpty()) {
            return ApiResponse(ErrorResponse("getFAQList failed: not authorized", 0), null, false)
        }

        // With a feature type the key is the FAQ type and the feature type joined by an
        // underscore, so each feature gets its own entry next to the bare-type entry.
        val cacheKey = if(featureType != null) "${faqType.type}_${featureType.type}" else faqType.type
        val cached = memoryCache.getCache(StorageMode.Memory, cacheKey, FAQDataHolder::class, false)?.value
        if(cached != null) {
            if((cached as FAQDataHolder).languageCode == AppContext.getLanguageCode()) {
                return ApiResponse(null, cached.items, true)
            } else {
                // The stale entry is removed under cacheKey, so the next stored list replaces it.
                memoryCache.removeFromCache(StorageMode.Memory, cacheKey)
            }
        }

        // The response holds all FAQ types for the country, and the wanted type is picked out
        // locally below.
        val response = remoteSource.fetchFaqs(countryCode, AppContext.getAppVersion(), AppContext.getLanguageCode(), "oneApp")
        if (!response.success) {
            return ApiResponse(response.errorResponse, emptyList<FaqTypeResponseEntity>(), false)
        }
        // The type is matched ignoring case.
        var faqs = response.data?.typeDTOs?.firstOrNull { it.type.equals(faqType.type, true) }
        // without a matching type the general app FAQs are used
        if(faqs == null) {
            faqs = response.data?.typeDTOs?.firstOrNull { it.type.equals(ApplianceFaqType.APP.type, true) }
        }

        // Only categories whose name equals the feature type are kept, and the id, type and name
        // are copied from the chosen entity. If no type matched at all, every field is null, so
        // faqList ends up null.
        if(featureType != null) {
                faqs = FaqTypeResponseEntity(
                    faqs?.id, faqs?.type, faqs?.name,
                    faqs?.categoryDTOs?.filterTo(ArrayList<FaqResponseEntity>()) { it.name == featureType.type }
                )
        }

        val faqList = faqs
            ?.categoryDTOs
            ?.mapTo(ArrayList<FAQItem>()) { entity ->
                val faqId = entity.id.toString()
                FAQItem(
                    items = (entity.questionDTOs ?: emptyList()).mapTo(ArrayList<FAQDetail>()) { questionDTO -> FAQDetail(
                            (questionDTO.id ?: 0).toString(),
                            questionDTO.questionText ?: "",
                            questionDTO.currentAnswerText ?: "",
                            questionDTO.createdAt ?: "",
                            "", false, false
                        ) },
                    faqItemId = faqId,
                    faqItemLabel = entity.name)
            }?.let {
                // Caching happens here before the return, under cacheKey and the current language
                // code.
                CacheHelper.putCached(memoryCache, StorageMode.Memory, cacheKey, FAQDataHolder(it, AppContext.getLanguageCode()), FAQDataHolder::class)
                it
            }

        return ApiResponse(null, faqList, true)
    }

    /**
     * Only keys equal to a bare FAQ type are checked, so feature-suffixed, account and appliance
     * entries are left alone. The result is always an empty response.
     */
    fun invalidateStaleFaqCache(): ApiResponseEmpty {
        ApplianceFaqType.values().forEach { faqType ->
            val cached = memoryCache.getCache(StorageMode.Memory, faqType.type, FAQDataHolder::class, false)?.value
            if(cached != null) {
                if((cached as FAQDataHolder).languageCode != AppContext.getLanguageCode()) {
                    memoryCache.removeFromCache(StorageMode.Memory, faqType.type)
                }
            }
        }

        return ApiResponseEmpty()
    }
}
