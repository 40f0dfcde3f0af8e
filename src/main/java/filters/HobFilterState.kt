package filters

class HobFilterState
