package app.care.debugmenu

import accountui.NameForm

/**
 * The account as the screens read it off the app state: its name [nameForm] (the account-name
 * screen), its [user] (the care actions) and its [profile] (the delivery phone number's country list,
 * app.navigation4.ComposeLambda kind 5).
 */
data class AccountView(val nameForm: NameForm, val user: AccountUser = AccountUser(false), val profile: home.HomeProfile? = null)

/** The signed-in user as the care actions read them: whether they own the selected appliance ([isOwner]). */
data class AccountUser(val isOwner: Boolean)

/** The appliance being set up as the setup steps' texts read it: its [details] and its [type]. */
data class SetupApplianceView(val details: Details, val type: Type) {
    /** What is known of the appliance: its [info]. */
    data class Details(val info: Info)

    /** The appliance's [profile], null while it has none. */
    data class Info(val profile: Profile?)

    /** The profile of the appliance, with the [name] it goes by. */
    data class Profile(val name: String?)

    /** The appliance's type: its [category], null while none is known. */
    data class Type(val category: Category?)

    /** A category of appliances, by its code [name] ("HOOD" ...). */
    data class Category(val name: String)
}

/** The brand the app is built for, by its [name]. */
data class BrandView(val name: String)
