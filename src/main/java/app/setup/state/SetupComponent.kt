package app.setup.state

class SetupComponent
