package Bt

/** The dehumidifier's filter set factory under the name the compiled filter menu gives it. */
typealias e_2 = app.dehumidifier.FilterSetFactory

/** A dehumidifier's filter set under the name the compiled filter menu gives it (its callers pass an app.dehumidifier.DehumidifierFilterSet). */
typealias f_2 = app.dehumidifier.DehumidifierFilterSet
