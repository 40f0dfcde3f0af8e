package app.account2

/**
 * Nullable regToken and isMarketingChecked mean either may be absent; element types are unchecked
 * star projections.
 */
data class AccountIsMissingRequiredFields(val regToken: String?, val missingFields: List<*>, val alreadyAddedMarketingChannels: ArrayList<*>, val isMarketingChecked: Boolean?) : AccountAction()
