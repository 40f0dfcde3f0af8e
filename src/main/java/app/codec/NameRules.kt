package app.codec

/** The rules an appliance's name is checked against while it is set up. */
object NameRules {
    /** A name is valid when it has text other than blanks. */
    val isValidName: (String) -> Boolean = { name -> name.isNotBlank() }
}
