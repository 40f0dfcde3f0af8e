/*
 * Carries an FAQ effect's type, whether it succeeded, and an optional message key.
 */
package faq

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

data class FAQSideEffects(
    val type: FaqSideEffectType,
    val success: Boolean,
    val message: TextKey?,
) : CareStoreEffect
