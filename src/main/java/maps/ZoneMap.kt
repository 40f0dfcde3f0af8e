package maps

class ZoneMap
