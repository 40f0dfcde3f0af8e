package data.json

class ApplianceModelJson
