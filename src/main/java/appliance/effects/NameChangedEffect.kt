package appliance.effects

class NameChangedEffect
