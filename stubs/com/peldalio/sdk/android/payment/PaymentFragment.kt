// Stand-in for the payment SDK's payment page (not served): the intent's amount, paying it by card through the
// SDK's intent service (PaymentServiceImpl), and the payment's result, shown in the SDK's result layout
// (FragmentIntentResultBinding) as the page observes them (through the SDK's ObserverDispatcher); "Done" hands
// the transaction's status back to the app.
package com.peldalio.sdk.android.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.peldalio.sdk.android.PeldalioActivity
import com.peldalio.sdk.android.card.ObserverDispatcher
import com.peldalio.sdk.android.databinding.FragmentIntentResultBinding
import com.peldalio.shared.datasource.network.KtorClientFactory
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.services.PaymentServiceImpl
import com.peldalio.shared.util.Environment
import dispatch.DispatchTarget
import kotlinx.coroutines.launch

class PaymentFragment : Fragment() {
    private val service = PaymentServiceImpl(Environment.fromServerSetting(), KtorClientFactory().build(false, "1.0.0"))
    private val information = MutableLiveData<PaymentIntentData>()
    private val result = MutableLiveData<String>()
    private lateinit var binding: FragmentIntentResultBinding

    private val intentId: String
        get() = requireArguments().getString("intent_id").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIntentResultBinding.inflate(inflater, container, false)
        binding.actionsWidget.visibility = View.GONE
        binding.primaryActionBtn.text = "Pay"
        binding.primaryActionBtn.isEnabled = false
        binding.secondaryActionBtn.text = "Cancel"
        binding.secondaryActionBtn.setOnClickListener { (requireActivity() as PeldalioActivity).finishWith("failed") }
        information.observe(viewLifecycleOwner, ObserverDispatcher(handler { show(it as PaymentIntentData) }, 2))
        result.observe(viewLifecycleOwner, ObserverDispatcher(handler { showResult(it as String) }, 3))
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                information.value = service.getPaymentInformation(intentId)
                binding.statusWidget.show("Pay by card", "")
                binding.primaryActionBtn.isEnabled = true
                binding.primaryActionBtn.setOnClickListener { pay() }
            } catch (e: Exception) {
                binding.statusWidget.show("Payment unavailable", e.message.orEmpty())
            }
        }
        return binding.root
    }

    private fun pay() {
        binding.primaryActionBtn.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val status = try {
                val paid = service.usePaymentMethod(intentId, "CARD")
                information.value = paid
                paid.transaction?.status
            } catch (e: Exception) {
                null
            }
            result.value = status ?: "failed"
        }
    }

    private fun show(information: PaymentIntentData) {
        val amount = information.intent?.amount
        val icons = information.intentMethods?.paymentMethods.orEmpty().flatMap { it.icons.orEmpty() }
        binding.detailsWidget.show("${amount?.value} ${amount?.currency}", information.transaction?.id, information.selectedMethod, icons)
    }

    private fun showResult(status: String) {
        binding.statusWidget.show(if (status == "paid") "Payment successful" else "Payment $status", "")
        binding.primaryActionBtn.text = "Done"
        binding.primaryActionBtn.isEnabled = true
        binding.primaryActionBtn.setOnClickListener { (requireActivity() as PeldalioActivity).finishWith(status) }
    }

    private fun handler(body: (Any?) -> Unit) = object : DispatchTarget {
        override fun invoke(value: Any?): Any? {
            body(value)
            return Unit
        }
    }

    companion object {
        fun newInstance(intentId: String) = PaymentFragment().apply {
            arguments = Bundle().apply { putString("intent_id", intentId) }
        }

        /** The page's observer bodies (R8 outlined them): the observed value goes to the handler. */
        @JvmStatic
        fun onObservedValue(value: Any?, handler: DispatchTarget) {
            handler(value)
        }

        @JvmStatic
        fun onObservedResult(value: Any?, handler: DispatchTarget) {
            handler(value)
        }
    }
}
