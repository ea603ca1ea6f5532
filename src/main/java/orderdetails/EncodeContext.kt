package orderdetails

/** A helper the order screen keeps for its actions. */
class EncodeContext
