/*
 * Lists the renewal packages for one machine, whose number arrives as an intent extra built by
 * createIntent, and pays for the package the user picks. The presenter loads the packages with an
 * optional remark and later reports the payment through onPayResult; each request opens the
 * loading dialog, which is closed by the matching callback or by showErrMsg. After a successful
 * payment the screen sets RESULT_OK and finishes, so a caller waiting for a result can refresh.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.SimPackageAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.SimPackage
import com.norrerix.smartbike.databinding.ActivitySimPackageBinding
import com.norrerix.smartbike.mvp.contract.SimPackageContract
import com.norrerix.smartbike.mvp.presenter.SimPackagePresenter
import com.norrerix.smartbike.pay.bean.PayResult
import com.norrerix.smartbike.utils.bindExtra
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast

class SimPackageActivity : BaseActivity(), SimPackageContract.View {
    /**
     * Read from the EXTRA_MACHINE_NO extra that createIntent writes.
     */
    private val machineNo by bindExtra<String>(EXTRA_MACHINE_NO)
    /**
     * The presenter is given this activity both as its Context and as its view.
     */
    private val presenter by lazy { SimPackagePresenter(this, this) }
    private val adapter by lazy { SimPackageAdapter(this) }
    private lateinit var binding: ActivitySimPackageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.run {
            toolbarTitle.text = getString(R.string.renewal_service)
            toolbar.setNavigationIcon(R.drawable.icon_back)
            toolbar.setNavigationOnClickListener { finish() }
        }
        binding.rcv.run {
            layoutManager = LinearLayoutManager(this@SimPackageActivity)
            adapter = this@SimPackageActivity.adapter
        }
        lifecycle.addObserver(presenter)
        binding.btnExchange.setOnClickListener { onExchangeClick() }
        getSimPackage()
    }

    private fun onExchangeClick() {
        // Null when no package is selected or the selected one has no feeId; both cases show the
        // prompt and stop.
        val feeId = adapter.selected?.feeId
        if (feeId == null) {
            toast(getString(R.string.please_select_a_package_first))
            return
        }
        // The amount is taken from the same selected package as feeId.
        pay(feeId, adapter.selected?.amount!!)
    }

    private fun pay(feeId: Int, amount: Int) {
        loadingDialogHelper.show(false)
        presenter.pay(machineNo, feeId, amount)
    }

    override fun onPayResult(payResult: PayResult) {
        loadingDialogHelper.dismiss()
        // On success a fixed text is shown; otherwise the message from the result, which may be
        // null, and then no toast appears.
        val msg = when(payResult.success) {
            true -> getString(R.string.renewed_successfully)
            else -> payResult.message
        }
        msg?.let { toast(it) }
        // RESULT_OK is set before finish so the caller receives it. On failure the page stays open
        // for another try.
        if (payResult.success) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun getSimPackage() {
        loadingDialogHelper.show(false)
        presenter.getSimPackage(machineNo)
    }

    override fun onGetSimPackageSuccess(simPackages: List<SimPackage>, remark: String?) {
        loadingDialogHelper.dismiss()
        adapter.source = simPackages
        adapter.notifyDataSetChanged()
        when {
            // A null or empty remark hides the remark block. A non-empty one shows the block with
            // the text.
            remark.isNullOrEmpty() -> binding.llRemark.visibility = View.GONE
            else -> {
                binding.llRemark.visibility = View.VISIBLE
                binding.tvRemark.text = remark
            }
        }
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        toast(message)
    }

    companion object {
        /**
         * machineNo may be null and is stored as given.
         */
        fun createIntent(context: Context, machineNo: String?): Intent {
            return context.intentFor<SimPackageActivity>(
                EXTRA_MACHINE_NO to machineNo
            )
        }

        private const val EXTRA_MACHINE_NO = "EXTRA_MACHINE_NO"
    }
}
