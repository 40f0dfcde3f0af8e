package app.pipeline

class InterceptorContext
