package warranty

/** A warranty of the warranty list, by its [warrantyId] (its details screen's route argument). */
class WarrantyItem(val warrantyId: String)
