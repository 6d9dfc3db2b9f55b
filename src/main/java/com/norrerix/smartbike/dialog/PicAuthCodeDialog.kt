/*
 * Asks for a picture verification code for a phone number and lets the user type what it shows.
 * The presenter does the fetch and answers through onGetPicAuthCodeSuccess or showErrMsg; both
 * hide the loading indicator that getPicAuthCode shows. The first fetch starts as soon as the view
 * exists, and tapping the picture fetches a new one. Confirm passes the trimmed text to
 * onConfirmListener and closes; empty input only shows a toast.
 */
package com.norrerix.smartbike.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseDialogFragment
import com.norrerix.smartbike.databinding.DialogPicAuthCodeBinding
import com.norrerix.smartbike.mvp.contract.PicAuthCodeContract
import com.norrerix.smartbike.mvp.presenter.PicAuthCodePresenter
import com.norrerix.smartbike.utils.Base64Util

/**
 * phone is the number each picture code is requested for. It is kept in the arguments, so the
 * framework can make the dialog again after a rotation or a restore.
 */
class PicAuthCodeDialog() : BaseDialogFragment(), PicAuthCodeContract.View {

    constructor(phone: String) : this() {
        arguments = Bundle().apply { putString("phone", phone) }
    }

    /**
     * Throws if the dialog was built with the no-argument constructor and no "phone" argument was
     * set.
     */
    private val phone get() = requireArguments().getString("phone")!!

    private var _binding: DialogPicAuthCodeBinding? = null

    private val binding get() = _binding!!

    /**
     * Made with the fragment itself as its view and registered as an observer of the fragment's
     * lifecycle in onViewCreated.
     */
    private val presenter = PicAuthCodePresenter(this)

    /**
     * Receives the trimmed, non-empty code; not restored after recreation, so it falls back to the
     * no-op.
     */
    var onConfirmListener: ((String) -> Unit) = {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        transparentDefaultBackground()
        _binding = DialogPicAuthCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(presenter)

        binding.ivPic.setOnClickListener {
            getPicAuthCode()
        }

        binding.btnConfirm.setOnClickListener {
            confirm()
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        getPicAuthCode()
    }

    private fun confirm() {
        val code = binding.etCode.text.toString().trim()
        // Input of only spaces counts as empty; the dialog then stays open.
        if (code.isEmpty()) {
            activity?.let {
                Toast.makeText(it, R.string.str_input_pic_auth_code_content, Toast.LENGTH_SHORT).show()
            }
            return
        }
        onConfirmListener.invoke(code)
        dismissAllowingStateLoss()
    }

    private fun getPicAuthCode() {
        // The safe call skips the indicator when the base class has none.
        loadingDialogHelper?.show()
        presenter.getPicAuthCode(phone)
    }

    override fun onGetPicAuthCodeSuccess(codeStr: String) {
        loadingDialogHelper?.dismiss()
        // The code arrives as Base64 text; if it cannot be decoded to a bitmap, the previous image
        // stays and a toast is shown.
        val bitmap = Base64Util.getBitmap(codeStr)
        if (bitmap != null) {
            binding.ivPic.setImageBitmap(bitmap)
        } else {
            activity?.let {
                Toast.makeText(it, "图形验证码格式错误", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Dialog)
    }

    /**
     * Same window setup as the other dialogs; divider lookup errors are printed and ignored.
     */
    private fun transparentDefaultBackground() {
        val dialog = dialog
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            try {
                val titleDividerId =
                    dialog.context.resources.getIdentifier("android:id/titleDivider", null, null)
                dialog.findViewById<View?>(titleDividerId)
                    ?.setBackgroundColor(Color.TRANSPARENT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
