package app.account

class LinkedAccount
