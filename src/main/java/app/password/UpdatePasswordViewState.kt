package app.password

class UpdatePasswordViewState
