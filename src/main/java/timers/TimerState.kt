package timers

class TimerState
