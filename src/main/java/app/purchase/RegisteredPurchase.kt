package app.purchase

class RegisteredPurchase
