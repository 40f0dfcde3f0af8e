package app.household.request

import kotlinx.serialization.Serializable

/**
 * The request of app.service.PageRepository.fetchPageInfo: the page's [url] and the [accessToken]
 * that it is opened with ([JoinDomainRequest] is the invitation's request, of
 * another shape).
 */
@Serializable
data class JoinDomainRequest2(val url: String, val accessToken: String)
