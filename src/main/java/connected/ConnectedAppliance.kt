package connected

class ConnectedAppliance
