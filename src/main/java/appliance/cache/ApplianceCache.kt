package appliance.cache

class ApplianceCache
