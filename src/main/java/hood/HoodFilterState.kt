package hood

class HoodFilterState
