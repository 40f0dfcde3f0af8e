package common

import appliance.config.TimeUnit
import co.ApplianceStateChange

/**
 * The amount of a time picker's option in whole minutes: its value converted from its own unit as
 * [TimeUnit] describes (`from.factor * value / to.factor`), e.g. an hour option of 2 gives 120 and
 * a minute option of 30 gives 30.
 */
fun ApplianceStateChange.inMinutes(): Int =
    (timeUnit.factor * value / TimeUnit.MINUTE.factor).toInt()
