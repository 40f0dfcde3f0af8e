package app.setupflow

class OpenWifiSettings
