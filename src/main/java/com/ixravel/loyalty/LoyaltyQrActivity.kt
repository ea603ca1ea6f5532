package com.ixravel.loyalty

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.loyalty.qr.QrImageLoadCoroutine
import com.ixravel.base.BaseActivity
import com.lorenzo.android.R
import com.lorenzo.android.databinding.DialogLoyaltyQrCodeBinding
import kotlinx.coroutines.launch

/** The loyalty QR code on a screen of its own; the image's URL comes in the "imageUrl" extra. */
class LoyaltyQrActivity : BaseActivity() {
    lateinit var binding: DialogLoyaltyQrCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoyaltyQrCodeBinding.bind(layoutInflater.inflate(R.layout.dialog_loyalty_qr_code, null))
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { finish() }
        lifecycleScope.launch { QrImageLoadCoroutine(this@LoyaltyQrActivity, intent.getStringExtra("imageUrl") ?: "").load() }
    }
}
