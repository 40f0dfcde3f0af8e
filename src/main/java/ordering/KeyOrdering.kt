package ordering

class KeyOrdering
