package appliance.config

import app.connectivity2.LabelResolver

/**
 * One appliance setting as a settings list shows it: it carries the label resolver its texts are
 * looked up with.
 */
interface ApplianceConfigItem {
    val strings: LabelResolver
}
