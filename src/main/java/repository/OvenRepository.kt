package repository

class OvenRepository
