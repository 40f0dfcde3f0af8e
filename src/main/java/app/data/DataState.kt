package app.data

class DataState
