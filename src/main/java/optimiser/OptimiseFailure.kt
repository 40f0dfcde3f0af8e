package optimiser

class OptimiseFailure
