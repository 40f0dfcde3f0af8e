package app.dehumidifier

class DustFilterState
