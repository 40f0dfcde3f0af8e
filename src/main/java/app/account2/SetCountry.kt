/*
 * Account action with a Country that may be null, as AccountFlowState.country.
 */
package app.account2

import country.Country

data class SetCountry(val country: Country?) : AccountAction()
