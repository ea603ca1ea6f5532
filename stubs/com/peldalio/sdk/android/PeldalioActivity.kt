// Stand-in for the payment SDK's payment screen (not served): its layout (ActivityPeldalioBinding) holding the
// payment page (PaymentFragment) for the intent; the page's outcome, the transaction's status, goes back to the
// app ("failed" when there is none).
package com.peldalio.sdk.android

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.payment.PaymentFragment

class PeldalioActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPeldalioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PaymentFragment.newInstance(intent.getStringExtra("intent_id").orEmpty()))
                .commitNow()
        }
    }

    fun finishWith(status: String) {
        setResult(RESULT_OK, Intent().putExtra("status", status))
        finish()
    }
}
