package app.screen

class ScreenNavigator
