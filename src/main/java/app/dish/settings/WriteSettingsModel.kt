package app.dish.settings

class WriteSettingsModel
