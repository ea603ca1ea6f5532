package common

object CommonUtils {
    /** The number with only its digits and a leading "+" ("+966 11-000 0001" gives "+966110000001"). */
    @JvmStatic
    fun cleanPhoneNumber(phone: String): String = (if (phone.trim().startsWith("+")) "+" else "") + phone.filter { it.isDigit() }
}
