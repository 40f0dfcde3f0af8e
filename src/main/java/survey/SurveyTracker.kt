package survey

class SurveyTracker
