package nt

/**
 * The clean-filter entry of an appliance's feed item (seen only as a field type).
 */
class CleanFilter
