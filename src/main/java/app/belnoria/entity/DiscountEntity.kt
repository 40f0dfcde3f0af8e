/*
 * Serializable discount record holding a code, a whole-number percentage and an expiry time, which
 * is encoded by LocalDateTimeSerializer rather than the default.
 */
package app.belnoria.entity

import app.codec.LocalDateTimeSerializer
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.belnoRia.entity.DiscountEntity")
data class DiscountEntity(
    val discountCode: String,
    val discountPercent: Int,
    @Serializable(with = LocalDateTimeSerializer::class)
    val expiryDate: LocalDateTime,
)
