package presets

class PresetCatalog
