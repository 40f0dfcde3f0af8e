package app.billing

/** The billing form's values that its fields show. */
data class BillingFormState(val fiscalCode: String = "")
