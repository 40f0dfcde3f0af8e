package app.control

class ApplianceState
