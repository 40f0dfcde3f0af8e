package app.flags

class PollenAnalytics
