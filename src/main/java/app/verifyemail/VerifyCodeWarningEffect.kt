/*
 * A store effect holding one text key, which the code check sends for most rejections.
 */
package app.verifyemail

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

data class VerifyCodeWarningEffect(
    val message: TextKey,
) : CareStoreEffect
