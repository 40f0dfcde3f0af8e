package app.map2

import co.HourOption

/** The hour of an hour option, as [StateSetterLambda] compares them: the option's value. */
internal val HourOption.hour: Int
    get() = value
