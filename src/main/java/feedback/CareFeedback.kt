package feedback

class CareFeedback
