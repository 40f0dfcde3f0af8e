package app.flow

class StateHolder
