package app.popup

class PopupController
