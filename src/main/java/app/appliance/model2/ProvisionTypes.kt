package app.appliance.model2

/** The outcome of the appliance's connection in a setup run, as the provisioning reducer records it. */
enum class ConnectionResult { NONE, SUCCESS, FAILURE }

/** How the setup retrieves the appliance's product number (its QR code, its rating plate, typed by hand). */
enum class PncRetrievalMethod { QR_CODE, PLATE, MANUAL }

/** The provisioning reducer's name for the connection kinds of app.connectivity (Bluetooth, Wi-Fi, either). */
typealias ConnectionType = app.connectivity.ConnectionType

/** The provisioning reducer's name for the appliance's enrolment status (requested, running, registered). */
typealias EnrollmentStatus = EnrollmentStatus2
