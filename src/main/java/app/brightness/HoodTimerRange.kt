package app.brightness

/** Start of the hood's timer range (the remote screen's slider): the start of its target duration. */
fun HoodModel.timerStart(): Cavity = RangeBound(0)

/** End of the hood's timer range (the remote screen's slider): its target duration. */
fun HoodModel.timerEnd(): Cavity = RangeBound(targetDuration)
