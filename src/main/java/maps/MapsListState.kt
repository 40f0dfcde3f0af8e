package maps

class MapsListState
