package payments

class SharedPaymentsViewModel
