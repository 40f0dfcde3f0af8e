package handlers

class ResultHandler
