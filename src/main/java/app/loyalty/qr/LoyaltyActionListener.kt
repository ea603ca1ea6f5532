package app.loyalty.qr

/** A host of the loyalty QR dialog that acts on it. */
interface LoyaltyActionListener
