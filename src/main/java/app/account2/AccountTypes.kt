package app.account2

/** A plain app event (handled by its reducer, as PhoneNumberReducer does); the same thing as [app.events.Event]. */
typealias Event = app.events.Event

/** The country whose dialling code a phone number uses; the same thing as [app.country.Country]. */
typealias PhoneNumberCountry = app.country.Country

/** A marketing channel as the account keeps it: the name of a [consent.MarketingChannel]. */
typealias MarketingChannel = String

/** The account's country; the same thing as [app.country.Country]. */
typealias Country = app.country.Country
