package welvevia

/** A reference to the appliance a suggested setting was made for (seen only in casts). */
class ApplianceReference
