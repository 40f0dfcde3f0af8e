package actions.events

/** The store event that opens contact support for the selected appliance. */
object ContactUsEvent
