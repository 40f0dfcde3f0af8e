package app.fanspeed

class NoAutoFanSpeed
