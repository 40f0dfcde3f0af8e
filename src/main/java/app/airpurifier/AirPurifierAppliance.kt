package app.airpurifier

class AirPurifierAppliance
