package app.status

class IndicatorColor
