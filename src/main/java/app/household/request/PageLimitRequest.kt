package app.household.request

import kotlinx.serialization.Serializable

/** Turns a limit of the household's pages on or off ([isEnabled]) (app.service.PageRepository.updatePageLimit). */
@Serializable
data class PageLimitRequest(val isEnabled: Boolean)
