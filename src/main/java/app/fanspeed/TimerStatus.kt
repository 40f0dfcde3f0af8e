package app.fanspeed

/** Whether the hob's hood fan timer can be used with the hob's model. */
enum class TimerStatus {
    ENABLED,
    DISABLED,
}
