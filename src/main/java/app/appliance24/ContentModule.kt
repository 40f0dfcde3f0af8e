package app.appliance24

class ContentModule
