package app.feedback

class FeedbackViewModel
