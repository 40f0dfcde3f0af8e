package app.setupflow

class OpenManualSetup
