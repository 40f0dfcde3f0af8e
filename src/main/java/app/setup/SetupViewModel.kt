package app.setup

class SetupViewModel
