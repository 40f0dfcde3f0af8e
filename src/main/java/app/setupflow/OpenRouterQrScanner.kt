package app.setupflow

class OpenRouterQrScanner
