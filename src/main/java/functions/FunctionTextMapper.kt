package functions

class FunctionTextMapper
