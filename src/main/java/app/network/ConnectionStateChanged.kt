package app.network

class ConnectionStateChanged
