package optimiser

class OptimiseSuccess
