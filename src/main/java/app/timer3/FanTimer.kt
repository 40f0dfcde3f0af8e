package app.timer3

/**
 * A fan timer as app.coroutine7.DispatchLambda (kind 12) hands it to the countdown. No file reads a
 * member of it, so it has none.
 */
class FanTimer
