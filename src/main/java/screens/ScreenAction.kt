package screens

class ScreenAction
