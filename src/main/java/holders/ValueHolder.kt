package holders

class ValueHolder
