package app.hood.repository

import app.hood.status.HoodStatus

/** The hoods read so far, by appliance id ([hoodCache]); a rename updates the cached entry. */
class HoodController {
    val hoodCache: MutableMap<String, HoodStatus> = HashMap()
}
