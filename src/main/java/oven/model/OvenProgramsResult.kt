package oven.model

/** The programs an oven offers, as its program list loaded them. */
data class OvenProgramsResult(val programs: List<OvenProgramKind> = emptyList())
