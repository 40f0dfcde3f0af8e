package extrarinse

import appliances.MenuFeature

/** The default extra rinse feature. */
object ExtraRinseDefault {
    /** The values the appliance's default extra rinse feature can take. */
    fun options(feature: MenuFeature): List<String> = feature.options
}
