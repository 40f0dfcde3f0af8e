package analytics

class DefaultAnalytics
