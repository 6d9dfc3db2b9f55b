/*
 * Shows the user's SIM cards that are due to expire and lets each one be renewed. The presenter
 * loads the list and calls back either onGetExpireSimInfoSuccess or showErrMsg; both close the
 * loading dialog that getExpireSimInfo opened. Tapping renew on a row opens the mini-program renew
 * page with the login token and that card's machine number. The list is loaded again in onCreate,
 * onRestart, and after a RESULT_OK result.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.SimExpireItemAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.SimInfo
import com.norrerix.smartbike.databinding.ActivitySimExpireItemBinding
import com.norrerix.smartbike.mvp.contract.SimExpireItemContract
import com.norrerix.smartbike.mvp.presenter.SimExpireItemPresenter
import com.norrerix.smartbike.uniMP.UniMpManager
import org.jetbrains.anko.toast

class SimExpireItemActivity : BaseActivity(), SimExpireItemContract.View {
    private lateinit var binding: ActivitySimExpireItemBinding
    private val adapter by lazy { SimExpireItemAdapter(this) }
    /**
     * The presenter gets this activity as its view and follows its lifecycle once it is added as
     * an observer in onCreate.
     */
    private val presenter = SimExpireItemPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimExpireItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layoutToolbar.run {
            toolbarTitle.text = getString(R.string.sim_expire_title)
            toolbar.setNavigationIcon(R.drawable.icon_back)
            toolbar.setNavigationOnClickListener { finish() }
        }

        // The observer is added before getExpireSimInfo runs at the end of onCreate, so the
        // presenter is attached before the first request.
        lifecycle.addObserver(presenter)

        // Each row's renew action passes its own SimInfo on.
        adapter.onRenewClickListener = {
            gotoSimPackageActivity(it)
        }
        binding.rcvItem.run {
            adapter = this@SimExpireItemActivity.adapter
            layoutManager = LinearLayoutManager(this@SimExpireItemActivity)
        }

        getExpireSimInfo()
    }

    override fun onRestart() {
        super.onRestart()
        // The renew page is a mini-program, which returns no result, so the list is read again
        // when it closes.
        getExpireSimInfo()
    }

    private fun gotoSimPackageActivity(item: SimInfo) {
        // Values are nullable, so a card without a machine number is passed through as null.
        val params: MutableMap<String, String?> = mutableMapOf()
        params["token"] = Glob.token
        params["machineNo"] = item.machineNo
        UniMpManager.open("pages/renew/renew", params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reloads the list; a cancel or any other code leaves it unchanged.
        when(resultCode) {
            Activity.RESULT_OK -> {
                getExpireSimInfo()
            }
        }
    }

    private fun getExpireSimInfo() {
        // Either presenter callback closes this dialog.
        loadingDialogHelper.show(false)
        presenter.getExpireSimInfo()
    }

    override fun onGetExpireSimInfoSuccess(simInfoList: List<SimInfo>) {
        loadingDialogHelper.dismiss()
        // The whole list is replaced and redrawn; an empty result clears all rows.
        adapter.source = simInfoList
        adapter.notifyDataSetChanged()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        // On failure the rows already shown stay in place.
        toast(message)
    }

    companion object {
        private const val REQUEST_RENEWAL_SERVICE = 1
    }
}
