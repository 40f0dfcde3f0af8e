package garnoria

class GarnoRiaUrlViewState
