/*
 * A store effect with a message key and an action text key, sent for expired codes.
 */
package app.verifyemail

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

data class VerifyCodeWarningWithActionEffect(
    val message: TextKey,
    val actionMessage: TextKey,
) : CareStoreEffect
