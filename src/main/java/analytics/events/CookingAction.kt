package analytics.events

class CookingAction
