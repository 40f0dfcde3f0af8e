package appliance.oven

/**
 * The units a water hardness is shown in (German degrees, millimoles per litre, milligrams per
 * litre), in the order the unit picker lists them (WaterTankStatus is the
 * water tank's state; the water hardness screen's importer takes this shape).
 */
enum class WaterTankStatus2 {
    DH,
    MMOL,
    MG,
}
