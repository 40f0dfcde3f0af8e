package com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase

import app.flow12.OptionalValue
import app.flow12.Success
import app.license.WarrantyDetails

/** The warranty details that a successful details lookup holds; null for a failure or a lookup that found none. */
internal fun OptionalValue.getOrNull(): WarrantyDetails? = (this as? Success)?.value as? WarrantyDetails
