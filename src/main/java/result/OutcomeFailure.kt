package result

class OutcomeFailure
