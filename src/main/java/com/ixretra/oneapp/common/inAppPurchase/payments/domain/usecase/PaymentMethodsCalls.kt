package com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase

import app.config6.AppConfig
import app.connectivity2.PlatformType
import app.flow12.Success
import oneapp.border.Brand2

/*
 * The values the payment use cases send, in the form they name them: the brand the app runs as,
 * the platform's wire value and a success holding [data].
 */

/** The brand the app runs as. */
internal fun AppConfig.current(): Brand2 = currentOption()

/** The platform as the payment service names it: PlatformType's own values ("android", "iOS"). */
internal fun PlatformType.mapPlatFormType(): String = when (this) {
    PlatformType.ANDROID -> "android"
    PlatformType.IOS -> "iOS"
}

/** A success holding [data]. */
internal fun Success(data: Any?): Success = Success(value = data)
