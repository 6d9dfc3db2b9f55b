/*
 * Gathers a feedback report made of one reason chosen from four checkable text views, a required
 * remark and any selected photos, then hands it to the presenter. Once the input passes
 * validation, a loading dialog is shown. The presenter replies through onFeedbackSuccess or
 * showErrMsg, and both of these dismiss that dialog.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.widget.CheckedTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.norrerix.maintanenceplus.utils.Selector
import com.norrerix.preview.ImageInfo
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.SelectPhotoAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.databinding.ActivityFeedbackBinding
import com.norrerix.smartbike.mvp.contract.FeedbackContract
import com.norrerix.smartbike.mvp.presenter.FeedbackPresenter
import org.jetbrains.anko.dip
import org.jetbrains.anko.toast

class FeedbackActivity : BaseActivity(),FeedbackContract.View {
    private lateinit var binding: ActivityFeedbackBinding
    private val presenter = FeedbackPresenter(this)
    private val photos = ArrayList<ImageInfo>()
    /**
     * This is lazy because binding is only assigned in onCreate, so reading it any earlier would
     * throw.
     */
    private val reasons by lazy {
        listOf(
            binding.textReason1,
            binding.textReason2,
            binding.textReason3,
            binding.textReasonOthers
        )
    }

    /**
     * These callbacks flip isChecked, and feedback() later reads that flag to find the chosen
     * reason.
     */
    private val reasonSelector = Selector<CheckedTextView>(
        onSelected = { it?.isChecked = true },
        onUnselected = { it?.isChecked = false }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.toolbarTitle.text = getString(R.string.feedback)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }

        // The presenter is registered as a lifecycle observer, so it follows this activity's
        // lifecycle.
        lifecycle.addObserver(presenter)
        val imgPadding = dip(3)
        binding.rcvImage.adapter =
            SelectPhotoAdapter(this, 5, 3, photos)
        binding.rcvImage.layoutManager = GridLayoutManager(this, 5)
        // The span count of 5 matches the GridLayoutManager, with 3dp spacing between cells.
        binding.rcvImage.addItemDecoration(GridSpacingItemDecoration(5, imgPadding, false))
        for (reasonText in reasons) {
            reasonText.isChecked = false
            reasonText.setOnClickListener { reasonSelector.selected = reasonText }
        }
        // This goes through the same click listener, so the first reason starts selected and the
        // selector state matches the views.
        reasons.first().performClick()
        binding.btnSubmit.setOnClickListener {
            feedback()
        }
    }

    private fun feedback() {
        // This is null when no view is checked, and check() then rejects it.
        val reason = reasons.firstOrNull { it.isChecked }?.text?.toString()
        // Trimming makes a remark of only whitespace count as empty.
        val remark = binding.editAddition.text.toString().trim()
        if (!check(reason, remark)) {
            return
        }
        loadingDialogHelper.show(false)
        // If no photo was picked, this list is empty.
        val imageUrls = photos.map { it.bigImageUrl }
        presenter.feedback(reason, remark, imageUrls)
    }

    /**
     * The reason is checked before the remark, so at most one toast appears, for the first missing
     * field.
     */
    private fun check(reason: String?, remark: String?): Boolean {
        return when {
            reason.isNullOrEmpty() -> {
                toast(R.string.please_select_reason_first)
                false
            }
            remark.isNullOrEmpty() -> {
                toast(R.string.feedback_hint)
                false
            }
            else -> true
        }
    }

    override fun onFeedbackSuccess() {
        loadingDialogHelper.dismiss()
        toast(R.string.thanks_for_feedback)
        finish()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        toast(message)
    }
}
