package orders

/** The presenter of the order screens (OrderTrackerPresenter). */
interface OrdersPresenter
