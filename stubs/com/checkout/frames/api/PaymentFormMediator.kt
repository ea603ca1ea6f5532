// Stand-in for Checkout.com Frames' payment form (com.checkout:frames-android, not served): card number,
// expiry (MM/YY) and CVV fields with a pay and a back button. Paying checks the card (Luhn, expiry not past,
// 3-4 digit CVV) and tokenizes it on the device (Frames asks Checkout.com's servers for the token, which
// cannot be had here); the events go to the PaymentFlowHandler as Frames sends them.
package com.checkout.frames.api

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.checkout.tokenization.model.TokenDetails
import java.util.Calendar
import java.util.UUID

class PaymentFormMediator(private val flowHandler: PaymentFlowHandler) {
    fun provideFragmentContent(context: Context): View {
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val number = field(context, form, "card_number", "Card number")
        val expiry = field(context, form, "card_expiry", "MM/YY")
        val cvv = field(context, form, "card_cvv", "CVV")
        form.addView(Button(context).apply {
            text = "Pay"
            tag = "card_pay"
            setOnClickListener {
                flowHandler.onSubmit()
                val token = tokenize(number.text.toString(), expiry.text.toString(), cvv.text.toString())
                if (token == null) flowHandler.onFailure("Invalid card details") else flowHandler.onSuccess(token)
            }
        })
        form.addView(Button(context).apply {
            text = "Back"
            tag = "card_back"
            setOnClickListener { flowHandler.onBackPressed() }
        })
        return form
    }

    private fun field(context: Context, form: LinearLayout, name: String, hint: String): EditText =
        EditText(context).apply {
            tag = name
            id = context.resources.getIdentifier(name, "id", context.packageName)
            this.hint = hint
            inputType = InputType.TYPE_CLASS_NUMBER
            form.addView(this)
        }

    private fun tokenize(number: String, expiry: String, cvv: String): TokenDetails? {
        val digits = number.filter { it.isDigit() }
        val parts = expiry.split("/")
        val month = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return null
        val year = (parts.getOrNull(1)?.trim()?.toIntOrNull() ?: return null) + 2000
        val now = Calendar.getInstance()
        val expired = year < now.get(Calendar.YEAR) ||
            (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1)
        if (digits.length !in 12..19 || !luhn(digits) || month !in 1..12 || expired ||
            cvv.length !in 3..4 || !cvv.all { it.isDigit() }
        ) {
            return null
        }
        return TokenDetails("tok_" + UUID.randomUUID().toString().replace("-", ""), digits.take(6), digits.takeLast(4), month, year)
    }

    private fun luhn(digits: String): Boolean {
        var sum = 0
        digits.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
