package components

class StateValue
