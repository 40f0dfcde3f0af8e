package app.payment.ui

import oneapp.border.Brand2

/** The brand's name as it stands in the brand's shop addresses. */
internal val Brand2.domainName: String
    get() = name.lowercase()
