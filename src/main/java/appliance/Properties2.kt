package appliance

/**
 * The hob's properties under the name the hob entity and its serializers give them: the same
 * class as [Properties] (its "reported" block, [PropertiesList]).
 */
typealias Properties2 = Properties
