package ranking

class RankedItem
