package events

class ConnectivityRepository
