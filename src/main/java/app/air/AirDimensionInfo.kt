package app.air

class AirDimensionInfo
