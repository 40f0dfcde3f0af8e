package app.fan

class HoodFanTimerViewModel
