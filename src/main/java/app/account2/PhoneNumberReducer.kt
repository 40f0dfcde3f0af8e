/*
 * Reduces PhoneNumberState by replacing exactly one field for each matching event and keeping the
 * other.
 */
package app.account2

import app.wellbeing.reducer.Action2

object PhoneNumberReducer {

    /**
     * Any other action returns oldState itself, unchanged.
     */
    fun reduce(oldState: PhoneNumberState, action: Action2): PhoneNumberState = when (action) {
        is SetPhoneNumber -> oldState.copy(phoneNumber = action.phoneNumber)
        is SetPhoneNumberCountry -> oldState.copy(phoneNumberCountry = action.phoneNumberCountry)
        else -> oldState
    }
}
