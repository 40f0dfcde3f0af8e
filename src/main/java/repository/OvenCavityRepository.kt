package repository

class OvenCavityRepository
