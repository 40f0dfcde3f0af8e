package fridgedata

import app.appliance.model.Appliance

/** A fridge appliance as the home list reads it: the name of its picture. */
abstract class ApplianceDataItem : Appliance() {
    abstract val imageName: String
}
