package app.appliance.model

/** An appliance's diagnosis history: the [checks] run and the [findings] they gave. */
data class DoctorHistory(val checks: List<Any?>, val findings: List<Any?>)
