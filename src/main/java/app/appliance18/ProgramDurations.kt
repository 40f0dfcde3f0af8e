package app.appliance18

import app.oven.entity.ProbeProgramBase
import app.oven.entity.Program
import app.oven.entity.TargetDuration
import appliance.oven.CookingItem

/** The program a cavity offers, under the name the timer range compares with the cavity's program. */
val Program.programType: CookingItem
    get() = program

/** The program's duration capability (its first TargetDuration). */
fun Program.getTargetDuration(): ProbeProgramBase? = targetDuration

/** A further TargetDuration the program lists after the first, read where the first gives no bound. */
fun Program.getFallbackDuration(): ProbeProgramBase? =
    affectedCapabilities.filterIsInstance<TargetDuration>().getOrNull(1)

/** The program's start time capability. */
fun Program.getStartTime(): ProbeProgramBase? = startTime

/** A capability's counts under the names the timer range reads: second = min, third = max, fourth = step (the serializers decode max into secondCount, min into thirdCount). */
val ProbeProgramBase.second: Int?
    get() = thirdCount

val ProbeProgramBase.third: Int?
    get() = secondCount

val ProbeProgramBase.fourth: Int?
    get() = fourthCount

/**
 * The range in the parameter names its Kotlin callers give (the Java constructor takes max, min,
 * step); [step] is nullable only so this form does not clash with that constructor (null = 0).
 */
fun TimerDurationRange(min: Int, max: Int, step: Int?): TimerDurationRange = TimerDurationRange(max, min, step ?: 0)
