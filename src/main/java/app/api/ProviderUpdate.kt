package app.api

class ProviderUpdate
