package transport

class HttpRequest
