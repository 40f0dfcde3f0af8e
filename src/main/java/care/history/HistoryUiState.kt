package care.history

class HistoryUiState
