/*
 * Outcome of a survey submission: success flag, discount code, expiry date and optional error.
 */
package app.appliance12

import app.api.ErrorResponse

data class BelnoRiaResult(
    val success: Boolean,
    val discountCode: String,
    val expiryDate: String,
    val errorResponse: ErrorResponse?
)
