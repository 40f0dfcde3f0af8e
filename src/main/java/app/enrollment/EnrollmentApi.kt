package app.enrollment

import app.setup.ConnectedSource

/**
 * Builds the screen that names the appliance once it is connected. Supertype of
 * app.appliance4.ApplianceApi.
 */
interface EnrollmentApi {
    fun connectedSource(
        name: String,
        defaultName: String,
        editable: Boolean,
        saving: Boolean
    ): ConnectedSource
}
