package alerts

class AlertTextProvider
