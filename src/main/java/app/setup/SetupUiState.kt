package app.setup

class SetupUiState
