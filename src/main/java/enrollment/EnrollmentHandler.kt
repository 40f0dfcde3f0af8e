package enrollment

import screens.RenameScreen

/**
 * Builds the screen that names the appliance once it is connected, in the shape
 * RemoteStartHandler implements (as app.enrollment.EnrollmentApi does for the tree's aggregate).
 */
interface EnrollmentHandler {
    fun renameAppliance(name: String?, defaultName: String, editable: Boolean, saving: Boolean): RenameScreen
}
