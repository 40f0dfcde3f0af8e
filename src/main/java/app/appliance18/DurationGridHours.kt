package app.appliance18

import co.HoursAndMinutesImpl

/** The number of hour options of [this] duration grid; 0 when the program offers no hours to pick. */
internal fun HoursAndMinutesImpl.hours(): Int = getHours().size
