package subhome

/** Hears which plan of the subscription home's list was chosen (its position). */
interface SubHomeListener {
    fun onPlanSelected(position: Int?)
}
