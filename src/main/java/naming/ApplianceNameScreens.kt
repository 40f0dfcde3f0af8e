package naming

import app.appliance4.RemoteStartHandler3
import screens.RenameScreen

/**
 * The screen that names a connected appliance, to which RemoteStartHandler hands its rename call;
 * it is the tree's own naming screen, built as RemoteStartHandler3 builds it. [variant] is the
 * kind that the caller names (RemoteStartHandler builds kind 2).
 */
class ApplianceNameScreens(val variant: Int) {
    private val setupScreens by lazy { RemoteStartHandler3(0) }

    fun renameAppliance(name: String?, defaultName: String, editable: Boolean, saving: Boolean): RenameScreen =
        setupScreens.connectedSource(name.orEmpty(), defaultName, editable, saving)
}
