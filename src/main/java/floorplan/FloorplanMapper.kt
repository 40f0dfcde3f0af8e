package floorplan

class FloorplanMapper
