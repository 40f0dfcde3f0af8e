/*
 * Offers one suspend method per page operation, each sent to a page service chosen by the
 * constructor variant and fetched from the container only when first needed. Every method reads
 * the inherited settings value as a TokenResponse and passes either that response or its access
 * token on. Results come back untyped as Any?.
 */
package app.service

import auth.TokenResponse
import app.solronix.mapping.ShortcutItemMapper2 as ShortcutItemMapper
import app.household.request.JoinDomainRequest2 as JoinDomainRequest
import app.household.request.PageLimitRequest
import app.pages.PageCache
import app.pages.PageIndex
import app.pages.PageList
import app.pages.PageSource

class PageRepository(variant: Int) : ShortcutItemMapper(1) {
    /**
     * Synchronized Lazy: the lookup runs once, on the first method call, and each method then
     * casts value to the service type it needs.
     */
    val service: Lazy<Any>

    init {
        // The variant selects which page service backs this repository.
        service = when(variant) {
            // The number passed to ServiceLookup is its index, not the variant: variant 1 resolves
            // index 2 (PageIndex), 2 resolves 5 (PageSource), 3 resolves 6 (PageList), and any
            // other variant, such as 0, resolves 1 (PageCache).
            1 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this, 2))
            2 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this, 5))
            3 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this, 6))
            else -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this, 1))
        }
    }

    suspend fun deletePage(userId: String): Any? {
        // Expects the PageCache that the default variant resolves; the whole, possibly null,
        // TokenResponse goes along, not just its token.
        val result = (service.value as PageCache).remove(this.fetchSettingsValue() as TokenResponse?, userId)
        return result
    }

    suspend fun loadPageSettings(displayName: String): Any? {
        val result = (service.value as PageCache).settings(this.fetchSettingsValue() as TokenResponse?, displayName)
        return result
    }

    suspend fun fetchPageLinks(domain: String): Any? {
        // A null settings value or a null access token is sent as an empty string.
        val result = (service.value as PageIndex).stepHolder.value.stopStep.fetchLinks((this.fetchSettingsValue() as TokenResponse?)?.accessToken ?: "", domain)
        return result
    }

    suspend fun fetchPageTags(targetType: String, domain: String): Any? {
        val result = (service.value as PageSource).stepHolder.value.listenStep.fetchTags((this.fetchSettingsValue() as TokenResponse?)?.accessToken ?: "", targetType, domain)
        return result
    }

    suspend fun fetchPageInfo(url: String, accessToken: String): Any? {
        // The settings token authorizes the call; the accessToken argument only travels inside the
        // JoinDomainRequest body with url.
        val result = (service.value as PageList).stepHolder.value.scanStep.fetchInfo((this.fetchSettingsValue() as TokenResponse?)?.accessToken ?: "", JoinDomainRequest(url = url, accessToken = accessToken))
        return result
    }

    suspend fun syncPages(): Any? {
        val result = (service.value as PageList).sync(this.fetchSettingsValue() as TokenResponse?)
        return result
    }

    suspend fun fetchPageMeta(targetType: String, displayName: String): Any? {
        val result = (service.value as PageCache).stepHolder.value.joinStep.fetchMeta((this.fetchSettingsValue() as TokenResponse?)?.accessToken ?: "", targetType, displayName)
        return result
    }

    suspend fun fetchPageDetails(url: String): Any? {
        val result = (service.value as PageList).stepHolder.value.scanStep.fetchDetails((this.fetchSettingsValue() as TokenResponse?)?.accessToken ?: "", url)
        return result
    }

    suspend fun updatePageLimit(targetType: String, isEnabled: Boolean): Any? {
        val result = (service.value as PageCache).stepHolder.value.joinStep.updateLimit((this.fetchSettingsValue() as TokenResponse?)?.accessToken ?: "", targetType, PageLimitRequest(isEnabled = isEnabled))
        return result
    }

    suspend fun fetchPageContent(url: String): Any? {
        val result = (service.value as PageList).stepHolder.value.scanStep.fetchContent((this.fetchSettingsValue() as TokenResponse?)?.accessToken ?: "", url)
        return result
    }

    suspend fun removePage(page: String): Any? {
        // This PageList call skips the steps and passes the full TokenResponse, as syncPages does.
        val result = (service.value as PageList).remove(this.fetchSettingsValue() as TokenResponse?, page)
        return result
    }

    suspend fun fetchPageSummary(domain: String): Any? {
        val result = (service.value as PageCache).stepHolder.value.joinStep.fetchSummary((this.fetchSettingsValue() as TokenResponse?)?.accessToken ?: "", domain)
        return result
    }

}
