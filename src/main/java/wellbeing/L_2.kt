package wellbeing

/** The dehumidifier under the name the compiled filter menu gives it (its callers pass a WellbeingDehumidifier). */
typealias L_2 = WellbeingDehumidifier
