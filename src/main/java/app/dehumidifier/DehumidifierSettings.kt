package app.dehumidifier

class DehumidifierSettings
