package session

class RequestCompleteListener
