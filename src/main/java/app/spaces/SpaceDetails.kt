package app.spaces

class SpaceDetails
