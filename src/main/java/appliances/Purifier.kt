package appliances

import app.appliance.model.ApplianceType

/** An air purifier: its id, type and the filters it reports (each a value, missing when not reported). */
interface Purifier {
    val id: String
    val type: ApplianceType
    val multilayerFilter: FilterValue?
    val particleFilter: FilterValue?
    val evsaTec: FilterValue?
}

/** A purifier with a particle and an odour filter. */
interface DualFilterPurifier {
    val particleFilter: FilterValue?
    val evsaTec: FilterValue?
}

/** A purifier with a multilayer filter. */
interface MultilayerPurifier {
    val multilayerFilter: FilterValue?
}

/** A filter's reported value (its life left). */
interface FilterValue {
    val value: Any?
}
