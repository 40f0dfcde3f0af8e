package app.details

import app.household.model.HouseholdDomain
import data.json.ApplianceModelJson

/** The household that the manage-household screen shows, as the household store's event carries it. */
class HouseholdDetails(val domain: HouseholdDomain) : ApplianceModelJson() {
    /** The household's name; empty while the cloud gives none. */
    val name: String get() = domain.domainName.orEmpty()
}
