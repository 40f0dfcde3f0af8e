package app.startup

class StartupAction
