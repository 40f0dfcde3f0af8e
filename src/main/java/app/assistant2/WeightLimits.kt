package app.assistant2

import app.oven.entity.ProbeProgramBase

// An oven capability's value range (OvenCapability on the wire: default, max, min and step, held
// as the first to fourth counts of ProbeProgramBase) under the names the weight inputs read it by.

/** The lowest value (the capability's min). */
internal val ProbeProgramBase.first: Int?
    get() = thirdCount

/** The highest value (the capability's max). */
internal val ProbeProgramBase.last: Int?
    get() = secondCount

/** The step between values. */
internal val ProbeProgramBase.step: Int?
    get() = fourthCount

/** The default value. */
internal val ProbeProgramBase.defaultValue: Int?
    get() = firstCount
