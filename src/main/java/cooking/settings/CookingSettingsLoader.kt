package cooking.settings

class CookingSettingsLoader
