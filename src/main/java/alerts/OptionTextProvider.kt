package alerts

class OptionTextProvider
