package app.core2

import app.codec.Country
import app.connectivity2.AppConfig
import app.connectivity2.ScheduledWorkHolder
import app.device.LinkOpener

// The support pages that SupportLocaleCoroutine opens: where it reads them (the schedules
// repository's store) and how it opens one.

/**
 * The support page of each [Country] entry. No file gives their addresses, so the one entry
 * ([Country.OTHERS]) has the page named after the call under the configured base address
 * (placeholder).
 */
class SupportLinkStore(private val baseUrl: String) {
    fun supportLinks(): Map<Country, String> = mapOf(Country.OTHERS to baseUrl.trimEnd('/') + "/supportLinks")
}

/** The support pages, under the configured base address. */
val ScheduledWorkHolder.store: SupportLinkStore
    get() = SupportLinkStore(AppConfig().environment.baseUrl)

/** Opens the support page at [url] like any other web address. */
fun LinkOpener.openSupportPage(url: String) = open(url)
