package app.snackbar

class ShowSnackbarEvent
