package app.fan

class FanSpeedState
