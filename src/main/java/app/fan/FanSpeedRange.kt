package app.fan

class FanSpeedRange
