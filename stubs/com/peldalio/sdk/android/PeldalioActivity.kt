// Stand-in for the payment SDK's payment screen (not served; its layouts and widgets are not in the tree):
// shows the intent's amount and pays it by card through the SDK's intent service (PaymentServiceImpl); the
// transaction's status goes back to the app ("failed" when there is none).
package com.peldalio.sdk.android

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.peldalio.shared.datasource.network.KtorClientFactory
import com.peldalio.shared.datasource.network.services.PaymentServiceImpl
import com.peldalio.shared.util.Environment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PeldalioActivity : AppCompatActivity() {
    private val service = PaymentServiceImpl(Environment.fromServerSetting(), KtorClientFactory().build(false, "1.0.0"))
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentId = intent.getStringExtra("intent_id").orEmpty()
        val amount = TextView(this)
        val pay = Button(this).apply {
            text = "Pay"
            isEnabled = false
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(amount)
            addView(pay)
        })
        scope.launch {
            try {
                val information = service.getPaymentInformation(intentId)
                amount.text = "${information.intent?.amount?.value} ${information.intent?.amount?.currency}"
                pay.isEnabled = true
            } catch (e: Exception) {
                finishWith("failed")
            }
        }
        pay.setOnClickListener {
            pay.isEnabled = false
            scope.launch {
                val status = try {
                    service.usePaymentMethod(intentId, "CARD").transaction?.status
                } catch (e: Exception) {
                    null
                }
                finishWith(status ?: "failed")
            }
        }
    }

    private fun finishWith(status: String) {
        setResult(RESULT_OK, Intent().putExtra("status", status))
        finish()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
