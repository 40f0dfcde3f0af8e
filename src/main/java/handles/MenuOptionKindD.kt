package handles

/** The input delegate that a [DelegateHolder] is built with (it keeps only the mapper). */
class MenuOptionKindD
