package app.obtazo

class ApplianceEntry
