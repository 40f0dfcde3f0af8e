package app.setupflow

class ConnectionErrorPage
