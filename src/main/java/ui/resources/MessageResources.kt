package ui.resources

class MessageResources
