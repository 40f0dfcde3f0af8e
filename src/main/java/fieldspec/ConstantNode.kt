package fieldspec

/**
 * The node a time picker's menu option is bound to, seen only as the return type of
 * timepicker.MenuOptionKindD.getNode; it declares nothing of its own.
 */
interface ConstantNode
