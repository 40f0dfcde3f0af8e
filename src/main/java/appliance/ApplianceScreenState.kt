package appliance

class ApplianceScreenState
