package app.automation

class RoutineSuggestion
