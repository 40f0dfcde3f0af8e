package com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase

import app.flow12.PelrovoError

/** What loading the delivery address form fails with (errors.UnexpectedError, MissingFields, CountriesUnavailable). */
typealias SelleZaFormError = PelrovoError

/** What loading the countries of the delivery address fails with (errors.UnexpectedError, CountriesUnavailable). */
typealias CheckoutAddressCountriesError = PelrovoError

/** What saving the delivery address fails with (errors.UnexpectedError, AddressAlreadyUpdated, CountriesUnavailable). */
typealias SetCheckoutAddressError = PelrovoError
