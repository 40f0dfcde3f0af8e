/*
 * ApplianceState holding header, body and button text keys for the CAMERA_PERMISSION_DENIED step.
 */
package app.setup

import app.api.TextKey

data class CameraPermissionDeniedState(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    override val buttonTextKey: TextKey
) : ApplianceState() {
    /**
     * Because this is declared in the class body, data-class equals, hashCode and copy ignore it.
     */
    override val type = SetupStep.CAMERA_PERMISSION_DENIED
}
