/*
 * Screen that binds a typed account to the machine number from the BindInfo extra. Tapping the
 * button trims the account, checks both values, shows the loading dialog and asks
 * BindChildPresenter to bind. The presenter is registered as a lifecycle observer and reports back
 * through onBindChildSuccess or onBindChildFailed. Both callbacks go through showErrMsg, which
 * dismisses the dialog and shows a toast. On success the activity returns RESULT_OK and closes.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.databinding.ActivityBindChildBinding
import com.norrerix.smartbike.mvp.contract.BindChildContract
import com.norrerix.smartbike.mvp.presenter.BindChildPresenter
import com.norrerix.smartbike.utils.bindExtra

class BindChildActivity:BaseActivity(),BindChildContract.View{
    companion object{
        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"
    }

    private lateinit var binding:ActivityBindChildBinding
    /**
     * Created along with the activity; it observes the lifecycle only once onCreate adds it.
     */
    private val presenter = BindChildPresenter(this)
    private val bindInfo:BindInfo by bindExtra(EXTRA_BIND_INFO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindChildBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.toolbarTitle.setText(getText(R.string.title_bind_child))
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            finish()
        }
        lifecycle.addObserver(presenter)
        binding.btnBindBike.setOnClickListener { bindBike() }
    }

    private fun bindBike(){
        // A null machineNo becomes an empty string, so checkBind rejects it with the
        // machine-number toast.
        val machineNo = bindInfo.machineNo?:""
        val account = binding.editAccount.text.toString().trim()
        if(!checkBind(machineNo,account)){
            return
        }
        // Shown only after validation passes; showErrMsg is where it is dismissed.
        loadingDialogHelper.show()
        presenter.bindChild(machineNo,account)
    }

    private fun checkBind(machineNo:String,account:String):Boolean{
        if(machineNo.isEmpty()){
            Toast.makeText(this,R.string.machine_no_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }
        if(account.isEmpty()){
            Toast.makeText(this,R.string.account_can_not_be_empty, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun onBindChildSuccess() {
        val string = getString(R.string.bind_success)
        // Reuses showErrMsg so the loading dialog is dismissed before the success toast.
        showErrMsg(string)
        setResult(RESULT_OK)
        finish()
    }

    override fun onBindChildFailed(desc: String) {
        showErrMsg(desc)
    }

    override fun showErrMsg(message: String){
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


}
