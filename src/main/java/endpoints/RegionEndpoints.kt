package endpoints

import config.Environment
import config.Urls
import geo.Country
import region.Region

/**
 * The endpoints of one [region]: no file gives addresses of their own to the regions, so each
 * serves the configured [urls] (placeholder), in the production environment.
 */
abstract class RegionEndpoints(val urls: Urls, val region: Region) {
    /** The base address for a user in [country]. */
    open fun baseUrl(country: Country): String = urls.baseUrl

    /** The addresses to try when the base address fails. */
    open fun fallbackUrls(): List<String> = urls.fallbackUrls

    /** The environment these endpoints belong to. */
    open fun environment(): Environment = Environment.Production
}

/** The endpoints of a country outside the named regions. */
class DefaultEndpoints(urls: Urls) : RegionEndpoints(urls, Region.OTHER)
