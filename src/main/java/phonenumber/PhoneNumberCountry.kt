package phonenumber

/** The country whose dialling code a phone number uses; the same thing as [app.country.Country]. */
typealias PhoneNumberCountry = app.country.Country
