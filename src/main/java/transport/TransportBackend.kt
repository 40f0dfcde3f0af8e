package transport

class TransportBackend
