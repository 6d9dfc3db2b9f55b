/*
 * Loads, shows and edits the insurance policy of the machine named by the bound BindInfo, passing
 * the network work to PolicyPresenter and receiving results through the PolicyContract.View
 * callbacks. onCreate wires the toolbar, buttons and date fields, then calls getPolicy. The
 * presenter answers with onPolicyLoaded, onPolicyNotExists or showErrMsg. The edit menu item
 * unlocks the fields. Confirm runs check, builds a Policy with createCarPolicy and calls
 * updatePolicyInfo. Cancel locks the fields again and reloads from the presenter, so unsaved edits
 * are dropped. Every request shows the loading dialog first, and each callback dismisses it.
 */
package com.norrerix.smartbike.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.Policy
import com.norrerix.smartbike.mvp.contract.PolicyContract
import com.norrerix.smartbike.mvp.model.CountryCodeModel
import com.norrerix.smartbike.mvp.presenter.PolicyPresenter
import com.norrerix.smartbike.utils.bindExtra
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_policy.*
import org.jetbrains.anko.startActivity

class PolicyActivity : BaseActivity(), PolicyContract.View {
    companion object {
        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"
    }

    /**
     * Taken from the EXTRA_BIND_INFO intent extra; its machineNo keys both the load request and
     * the Policy sent on save.
     */
    private val bindInfo: BindInfo by bindExtra(EXTRA_BIND_INFO)

    private val presenter = PolicyPresenter(this)
    /**
     * Same yyyy-MM-dd layout the date picker writes, so a previously picked date can be parsed
     * back when the picker is reopened.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var loadPolicyComplete = false
    /**
     * Set by editable and cleared by resetEditable; it stops a second tap on the edit item from
     * unlocking the fields and scrolling again.
     */
    private var editing = false
    /**
     * Stays null until a load or save succeeds; onUpdatePolicyInfoSuccess checks it for null to
     * spot the first save of a new policy.
     */
    private var policy: Policy? = null

    /**
     * The loading dialog shown here is dismissed by whichever presenter callback answers.
     */
    private fun getPolicy() {
        loadingDialogHelper.show()
        presenter.getPolicyByMachineNo(bindInfo.machineNo)
    }

    /**
     * Shown only after the first successful save, when no policy existed before. It is not
     * cancelable and its button does nothing extra, so the button is the only way to close it.
     */
    private fun showPolicyNotifyDialog() {
        val dialogBuilder = AlertDialog.Builder(this, R.style.MyDialog)
            .setNegativeButton(getString(R.string.ok)) { dialog, id -> }
            .setCancelable(false)
            .setTitle(getString(R.string.dialog_tip))
            .setMessage(getString(R.string.policy_notify))

        dialogBuilder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_policy)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar_title.text = getString(R.string.foal_car_policy)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { finish() }
        // Every menu item click is reported as consumed; only the edit action does anything, and
        // only while not already editing.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_edit && !editing) {
                editable()
                setHint()
                // The scroll runs after a delay and after editable has made layout_save visible,
                // so it lands at the bottom where the save buttons sit.
                scrollView.postDelayed({ scrollView.fullScroll(View.FOCUS_DOWN) }, 500)
            }
            true
        }

        edit_valid_time.setOnClickListener { createShowDatePickerListener(edit_valid_time) }
        edit_expire_time.setOnClickListener { createShowDatePickerListener(edit_expire_time) }

        button_confirm.setOnClickListener {
            if (check()) {
                val policy = createCarPolicy() ?: return@setOnClickListener
                loadingDialogHelper.show()
                presenter.updatePolicyInfo(policy)
            }
        }
        // Discards local edits by locking the fields and refetching the stored policy.
        button_cancel.setOnClickListener {
            resetEditable()
            resetHint()
            getPolicy()
        }

        val policyHelperUrl = getString(R.string.policy_helper_url)
        // The helper link is hidden when the helper URL resource is empty.
        text_policy_helper.visibility = if (policyHelperUrl.isEmpty()) View.GONE else View.VISIBLE
        text_policy_helper.setOnClickListener { startActivity<WebActivity>(WebActivity.TITLE to getString(R.string.policy_helper_title), WebActivity.URL to policyHelperUrl) }

        getPolicy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_policy, menu)
        return true
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Null fields become empty text. Fees go through Double.toString, so a stored fee of 12 shows
     * as "12.0".
     */
    override fun onPolicyLoaded(policy: Policy) {
        loadingDialogHelper.dismiss()
        this.policy = policy
        edit_car_brand.setText(policy.carBrand ?: "")
        edit_car_model.setText(policy.carModel ?: "")
        edit_dynamo_no.setText(policy.dynamoNO ?: "")
        edit_name.setText(policy.name ?: "")
        edit_id_card.setText(policy.idCard ?: "")
        edit_phone.setText(policy.phone ?: "")
        edit_car_no.setText(policy.carNO ?: "")
        edit_frame_no.setText(policy.frameNO ?: "")
        edit_master_address.setText(policy.masterAddress ?: "")
        edit_car_color.setText(policy.carColor ?: "")
        edit_valid_time.setText(policy.insuranceValidTime ?: "")
        edit_expire_time.setText(policy.insuranceExpireTime ?: "")
        edit_car_fee.setText(policy.carFee?.toString() ?: "")
        edit_policy_fee.setText(policy.policyFee?.toString() ?: "")
        edit_policy_no.setText(policy.policyNO ?: "")
        edit_remark.setText(policy.remark ?: "")
        loadPolicyComplete = true
    }

    /**
     * The fields keep their layout contents and policy stays null, so the next successful save
     * triggers the notify dialog.
     */
    override fun onPolicyNotExists(machineNo: String?) {
        loadingDialogHelper.dismiss()
        loadPolicyComplete = true
    }

    override fun onUpdatePolicyInfoSuccess(policy: Policy) {
        loadingDialogHelper.dismiss()
        val msg = getString(R.string.driver_info_save_succ)
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

        resetEditable()
        resetHint()

        // Checked before this.policy is replaced, so the dialog appears only for the save that
        // created the policy.
        if (this.policy == null) showPolicyNotifyDialog()

        this.policy = policy
        loadPolicyComplete = true
    }

    /**
     * Validates in a fixed order: name, phone, phone format, ID card, address, frame number,
     * brand, motor number, car fee. The first failure shows its toast and returns false. Car
     * model, car number, colour and remark are not checked, which matches the optional hints in
     * setHint.
     */
    private fun check(): Boolean {
        if (edit_name.text.isEmpty()) {
            Toast.makeText(this, R.string.driver_info_name_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }
        if (edit_phone.text.isEmpty()) {
            Toast.makeText(this, R.string.driver_info_driverTel_nonull, Toast.LENGTH_SHORT).show()
            return false
        }
        // A null regex from the country info skips the format check; otherwise the whole phone
        // text must match the pattern.
        getPhoneRegex()?.let {
            if (!edit_phone.text.matches(it)) {
                Toast.makeText(this, R.string.phone_num_not_meet_the_rule, Toast.LENGTH_SHORT)
                    .show()
                return false
            }
        }
        if (edit_id_card.text.isEmpty()) {
            Toast.makeText(this, R.string.id_card_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }
        if (edit_master_address.text.isEmpty()) {
            Toast.makeText(this, R.string.master_address_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }
        if (edit_frame_no.text.isEmpty()) {
            Toast.makeText(this, R.string.frame_no_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }
        if (edit_car_brand.text.isEmpty()) {
            Toast.makeText(this, R.string.car_brand_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }
        if (edit_dynamo_no.text.isEmpty()) {
            Toast.makeText(this, R.string.dynamo_no_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }
        if (edit_car_fee.text.isEmpty()) {
            Toast.makeText(this, R.string.car_fee_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Builds a new Regex on each call from the current country code info; a null pattern means no
     * format rule.
     */
    private fun getPhoneRegex(): Regex? {
        val regex = CountryCodeModel.getCountryCodeInfo().regex ?: return null
        return Regex(regex)
    }

    /**
     * Returns null only when the car fee is not a valid Double. Blank optional text fields go into
     * the Policy as empty strings, not null. The policy fee becomes null when blank or
     * non-numeric, e.g. "" gives null and "35" gives 35.0.
     */
    private fun createCarPolicy(): Policy? {
        val machineNo = bindInfo.machineNo
        val carBrand = edit_car_brand.text.toString()
        val carModel = edit_car_model.text.toString()
        val dynamoNo = edit_dynamo_no.text.toString()
        val name = edit_name.text.toString()
        val idCard = edit_id_card.text.toString()
        val phone = edit_phone.text.toString()
        val carNo = edit_car_no.text.toString()
        val frameNo = edit_frame_no.text.toString()
        val masterAddress = edit_master_address.text.toString()
        val carColor = edit_car_color.text.toString()
        val validTime = edit_valid_time.text.toString()
        val expireTime = edit_expire_time.text.toString()
        val carFee = edit_car_fee.text.toString().toDoubleOrNull() ?: return null
        val policyFee = edit_policy_fee.text.toString().toDoubleOrNull()
        val policyNo = edit_policy_no.text.toString()
        val remark = edit_remark.text.toString()

        return Policy(
            machineNo, carBrand, carModel, dynamoNo, name, idCard, phone, carNo,
            frameNo, masterAddress, carColor, validTime, expireTime, carFee, policyFee,
            policyNo, remark
        )
    }

    /**
     * Unlocks only the user-entered fields. Valid time, expire time, policy fee and policy number
     * are never enabled here, so they keep the values from the last load.
     */
    private fun editable() {
        edit_car_brand.isEnabled = true
        edit_car_model.isEnabled = true
        edit_dynamo_no.isEnabled = true
        edit_name.isEnabled = true
        edit_id_card.isEnabled = true
        edit_phone.isEnabled = true
        edit_car_no.isEnabled = true
        edit_frame_no.isEnabled = true
        edit_master_address.isEnabled = true
        edit_car_color.isEnabled = true
        edit_car_fee.isEnabled = true
        edit_remark.isEnabled = true

        // Puts the cursor in the name field, the first one check validates.
        edit_name.requestFocusFromTouch()

        layout_save.visibility = View.VISIBLE
        editing = true
    }

    /**
     * Locks all sixteen fields, including the four that editable leaves locked, so view mode is
     * fully read-only.
     */
    private fun resetEditable() {
        edit_car_brand.isEnabled = false
        edit_car_model.isEnabled = false
        edit_dynamo_no.isEnabled = false
        edit_name.isEnabled = false
        edit_id_card.isEnabled = false
        edit_phone.isEnabled = false
        edit_car_no.isEnabled = false
        edit_frame_no.isEnabled = false
        edit_master_address.isEnabled = false
        edit_car_color.isEnabled = false
        edit_valid_time.isEnabled = false
        edit_expire_time.isEnabled = false
        edit_car_fee.isEnabled = false
        edit_policy_fee.isEnabled = false
        edit_policy_no.isEnabled = false
        edit_remark.isEnabled = false

        layout_save.visibility = View.GONE
        editing = false
    }

    /**
     * The required hints match exactly the fields check validates; the not_filled hints mark the
     * fields editable keeps locked.
     */
    private fun setHint() {
        edit_car_brand.hint = getString(R.string.required)
        edit_car_model.hint = getString(R.string.optional)
        edit_dynamo_no.hint = getString(R.string.required)
        edit_name.hint = getString(R.string.required)
        edit_id_card.hint = getString(R.string.required)
        edit_phone.hint = getString(R.string.required)
        edit_car_no.hint = getString(R.string.optional)
        edit_frame_no.hint = getString(R.string.required)
        edit_master_address.hint = getString(R.string.required)
        edit_car_color.hint = getString(R.string.optional)
        edit_valid_time.hint = getString(R.string.not_filled)
        edit_expire_time.hint = getString(R.string.not_filled)
        edit_car_fee.hint = getString(R.string.required)
        edit_policy_fee.hint = getString(R.string.not_filled)
        edit_policy_no.hint = getString(R.string.not_filled)
        edit_remark.hint = getString(R.string.optional)
    }

    /**
     * Clears every hint so empty fields look blank outside edit mode.
     */
    private fun resetHint() {
        edit_car_brand.hint = ""
        edit_car_model.hint = ""
        edit_dynamo_no.hint = ""
        edit_name.hint = ""
        edit_id_card.hint = ""
        edit_phone.hint = ""
        edit_car_no.hint = ""
        edit_frame_no.hint = ""
        edit_master_address.hint = ""
        edit_car_color.hint = ""
        edit_valid_time.hint = ""
        edit_expire_time.hint = ""
        edit_car_fee.hint = ""
        edit_policy_fee.hint = ""
        edit_policy_no.hint = ""
        edit_remark.hint = ""
    }

    /**
     * Opens the picker straight away rather than returning a listener. It starts at the field's
     * current date when the text has the yyyy-MM-dd shape, otherwise at today.
     */
    private fun createShowDatePickerListener(editText: EditText) {
        val cal = Calendar.getInstance()
        // The shape test keeps parse from being called on empty or free text, where it would
        // throw.
        if (editText.text.toString().matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
            cal.time = dateFormat.parse(editText.text.toString())
        // The picker reports a 0-based month, so monthOfYear 2 is written as "03" and dayOfMonth 5
        // as "05", keeping the text in the format dateFormat parses.
        val dpd =
            DatePickerDialog(this, R.style.DateTimePickerDialogTheme, { view, year, monthOfYear, dayOfMonth ->
                editText.setText(
                    "$year-${
                    if (monthOfYear.plus(1) < 10) "0${monthOfYear.plus(
                        1
                    )}" else monthOfYear.plus(1)
                    }-${if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth}"
                )
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        // The initial month comes from Calendar.MONTH, which is also 0-based, so it can go to the
        // dialog without adjustment.
        dpd.show()
    }

}
