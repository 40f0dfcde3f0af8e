/*
 * Care store effect that carries a single message text key.
 */
package app.account2

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

data class AccountCreatedEffect(val messageKey: TextKey) : CareStoreEffect
