package app.status

/** The status text under a care appliance's status: one line or several. */
interface StatusMessage
