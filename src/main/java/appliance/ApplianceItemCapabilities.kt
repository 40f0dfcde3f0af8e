package appliance

import model.ApplianceRoute

/** What the appliance screen's list reads of an appliance's capabilities. */
interface ApplianceItemCapabilities {
    /** Whether the appliance reports components (settings the screen can show and control). */
    fun hasComponents(): Boolean

    /** The label key of the section that the view [route] shows under the appliance's details, null for none. */
    fun sectionFor(route: ApplianceRoute): String?
}
