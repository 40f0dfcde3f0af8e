package result

class OutcomeSuccess
