package app.navigation

class AppNavigator
