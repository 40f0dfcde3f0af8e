package dehumidifier

/** The reading texts of the air appliances' cards, under the name the dehumidifier module registers them by. */
typealias DehumidifierSettings = FillElementCompanion
