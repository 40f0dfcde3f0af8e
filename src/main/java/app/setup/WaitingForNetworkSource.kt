package app.setup

class WaitingForNetworkSource
