package com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase

import app.flow12.PelrovoError

/** What loading the payment methods fails with (errors.UnexpectedError, NoPaymentMethods). */
typealias GetPaymentMethodsError = PelrovoError
