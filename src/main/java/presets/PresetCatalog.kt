package presets

import state.ViewState

/** The preset catalog screen's state (MessageViewModel's initial state, app/di/CareDefinitionFactory kind 17). */
class PresetCatalog : ViewState
