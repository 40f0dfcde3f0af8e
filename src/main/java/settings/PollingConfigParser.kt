package settings

class PollingConfigParser
