package app.account

/** The event that shows the snackbar of a created account (the auth flow dispatcher starts its flow on it). */
class CreateAccountSnackbarAction : app.wellbeing.reducer.Action2
