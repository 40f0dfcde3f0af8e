package app.api

/** The assisted cooking (Welve Via) settings a notification may carry; seen only as a type. */
class WelveViaSettings
