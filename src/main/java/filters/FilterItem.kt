package filters

class FilterItem
