package app.http

class HttpRequestBuilder
