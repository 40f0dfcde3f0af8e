package app.localization

/** A source of texts handed to the account view (seen only as a parameter type). */
class StringSource
