package com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase

import app.address.CheckoutAddressDetails
import app.config6.AppConfig
import app.deliveryaddress.DeliveryAddressRepository
import oneapp.border.Brand2
import app.flow12.Success

/*
 * The delivery address calls in the form the checkout use cases make them: the repository's
 * requests with the values named as these callers name them (same order), the brand the app runs
 * as, and a success holding [data].
 */

/** The address form fields for the appliance [serialId] in the shop of [brandCode]. */
internal suspend fun DeliveryAddressRepository.fetchDeliveryAddressFields(serialId: String, brandCode: String) =
    fetchDeliveryAddressFields(userId = serialId, pid = brandCode)

/** Sets the delivery address [selleZaUpdateDto] of the cart [cartId] for the appliance [serialId] in the shop of [brandCode]. */
internal suspend fun DeliveryAddressRepository.setDeliveryAddress(
    cartId: String,
    serialId: String,
    brandCode: String,
    selleZaUpdateDto: CheckoutAddressDetails,
) = setDeliveryAddress(userId = cartId, pid = serialId, sessionId = brandCode, addressDetails = selleZaUpdateDto)

/** The brand the app runs as. */
internal fun AppConfig.current(): Brand2 = currentOption()

/** A success holding [data]. */
internal fun Success(data: Any?): Success = Success(value = data)
