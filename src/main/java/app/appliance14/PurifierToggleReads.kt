package app.appliance14

import wellbeing.WellbeingPurifier

/** Whether the purifier's ionizer is on (its reported value; null when it reports none). */
internal val WellbeingPurifier.ionizerOn: Boolean? get() = ionizer

/** Whether the purifier's child lock is on (its reported value; null when it reports none). */
internal val WellbeingPurifier.safetyLockOn: Boolean? get() = safetyLock
