package regions

import config.Urls
import endpoints.RegionEndpoints
import region.Region

/** The endpoints of the EU region. */
class EuEndpoints(urls: Urls) : RegionEndpoints(urls, Region.EU)

/** The endpoints of the APMEA region. */
class ApmeaEndpoints(urls: Urls) : RegionEndpoints(urls, Region.APMEA)

/** The endpoints of the Latin American region. */
class LatamEndpoints(urls: Urls) : RegionEndpoints(urls, Region.LAM)

/** The endpoints of the US region. */
class UsEndpoints(urls: Urls) : RegionEndpoints(urls, Region.US)

/** The endpoints of Brazil. */
class BrazilEndpoints(urls: Urls) : RegionEndpoints(urls, Region.BRAZIL)

/** The endpoints of Turkey. */
class TurkeyEndpoints(urls: Urls) : RegionEndpoints(urls, Region.TURKEY)

/** The endpoints of Australia. */
class AustraliaEndpoints(urls: Urls) : RegionEndpoints(urls, Region.AUSTRALIA)

/** The endpoints of New Zealand. */
class NewZealandEndpoints(urls: Urls) : RegionEndpoints(urls, Region.NEWZEALAND)
