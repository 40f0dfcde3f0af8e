package app.account2

/**
 * Nullable regToken and isMarketingChecked mean either may be absent; element types are unchecked
 * star projections.
 */
data class AccountIsMissingRequiredFields(val regToken: String?, val missingFields: List<*>, val alreadyAddedMarketingChannels: ArrayList<*>, val isMarketingChecked: Boolean?) : AccountAction() {
    /**
     * The same, under the names the e-mail code check gives (app.verifyemail.HandleVerifyCode): the
     * registration token, the fields still required, the interest types and the marketing opt-in
     * that the account already has.
     */
    constructor(requiredToken: String?, missingRequiredFields: List<*>, interestTypes: List<*>, optInMarketing: Boolean?) :
        this(requiredToken, missingRequiredFields, ArrayList(interestTypes), optInMarketing)
}
