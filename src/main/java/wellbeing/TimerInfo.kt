package wellbeing

/**
 * The timer shown in an appliance's timer row (app.ui10.TimerActions); seen only as a parameter
 * type.
 */
class TimerInfo
