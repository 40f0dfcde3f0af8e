package maps

class MapData
