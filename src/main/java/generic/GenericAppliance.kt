package generic

import app.appliance.model.Appliance

/** An appliance the app shows with the generic card: its picture is its icon. */
abstract class GenericAppliance : Appliance() {
    fun imageKey(): String = iconName
}
