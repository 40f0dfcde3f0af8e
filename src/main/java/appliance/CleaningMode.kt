package appliance

/** The suction power modes a robot vacuum offers on its remote (its cleaning modes). */
typealias CleaningMode = cleaning.Gravity2
