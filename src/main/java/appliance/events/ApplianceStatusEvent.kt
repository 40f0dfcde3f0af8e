package appliance.events

class ApplianceStatusEvent
