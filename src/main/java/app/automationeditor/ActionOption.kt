package app.automationeditor

class ActionOption
