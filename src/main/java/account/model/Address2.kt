package account.model

/** The account's postal address; the same thing as [Address]. */
typealias Address2 = Address
