package account

import app.country.Country

/** The contact information screen's state: the contact being edited. */
data class ContactViewState(val contact: ContactInfo = ContactInfo())

/** A contact's details as the screen edits them. */
data class ContactInfo(val phone: ContactPhone = ContactPhone())

/** A phone number and the country whose dial code goes with it. */
data class ContactPhone(val country: Country? = null, val value: String = "") {
    fun number(): String = value
}
