package app.result

class ApplianceCapabilities
