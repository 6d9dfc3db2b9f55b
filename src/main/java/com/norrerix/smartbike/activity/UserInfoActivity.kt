/*
 * Lets the user set a profile photo and nickname and submit them. It loads the current user
 * through the presenter on open and lets the user pick exactly one image from the gallery or
 * camera. The submitted data is validated and sent, and the screen closes with RESULT_OK. State is
 * shared between callbacks: user starts from the cached account and is replaced when loading
 * succeeds, and imagePath is set only by a picker result. Intent extras decide whether back or
 * skip may leave the screen. Every presenter callback dismisses the loading dialog.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import com.norrerix.preview.GlideEngine
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.User
import com.norrerix.smartbike.fragment.StoragePermissionFragment
import com.norrerix.smartbike.mvp.contract.UserInfoContract
import com.norrerix.smartbike.mvp.model.ImageModel
import com.norrerix.smartbike.mvp.presenter.UserInfoPresenter
import com.norrerix.smartbike.utils.StatusBarUtil
import com.norrerix.smartbike.utils.bindExtra
import java.io.File
import kotlinx.android.synthetic.main.activity_user_info.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast

class UserInfoActivity: BaseActivity(), UserInfoContract.View {
    private val presenter = UserInfoPresenter(this)
    /**
     * Read from the intent extras that createIntent sets.
     */
    private val canBack: Boolean by bindExtra(EXTRA_CAN_BACK)
    private val canSkip: Boolean by bindExtra(EXTRA_CAN_SKIP)
    /**
     * Starts from the cached account user, so check can accept an existing photo before
     * getUserInfo returns.
     */
    private var user: User? = Glob.accountHelper?.user
    /**
     * Null until a photo is picked; null means no new photo is uploaded.
     */
    private var imagePath: String? = null
    companion object {
        private const val EXTRA_CAN_BACK = "EXTRA_CAN_BACK"
        private const val EXTRA_CAN_SKIP = "EXTRA_CAN_SKIP"
        private const val REQUEST_IMAGE = 1
        fun createIntent(context: Context, canBack: Boolean, canSkip: Boolean) = context.intentFor<UserInfoActivity>(EXTRA_CAN_BACK to canBack,
                EXTRA_CAN_SKIP to canSkip)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.colorSecondaryBackground))
        // calculateLuminance returns 0 to 1, so a white background gives 1.0 and switches to dark
        // status bar icons.
        val luminance = ColorUtils.calculateLuminance(resources.getColor(R.color.colorSecondaryBackground))
        if (luminance > 0.5) StatusBarUtil.lightStatusBar(this)
        lifecycle.addObserver(presenter)
        image_profile_photo.setOnClickListener {
            // The picker is opened from the callback that is handed to the permission fragment.
            requestStoragePermission {
                selectImage()
            }
        }
        btn_submit.setOnClickListener { onSubmitClick() }
        text_skip.setOnClickListener { finish() }
        text_skip.visibility = if (canSkip) View.VISIBLE else View.GONE
        getUserInfo()
    }

    private fun requestStoragePermission(callback: () -> Unit) {
        // The layout must contain a StoragePermissionFragment with this id, or the non-null cast
        // throws.
        val permissionFragment = supportFragmentManager.findFragmentById(R.id.fragment_storage_permission) as StoragePermissionFragment
        permissionFragment.requestPermission(callback)
    }

    /**
     * When canBack is false the back key does nothing, so the user can leave only by skipping or
     * by a successful submit.
     */
    override fun onBackPressed() { if (canBack) super.onBackPressed() }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the picture selector's cached image files when the activity is destroyed.
        PictureFileUtils.deleteCacheDirFile(applicationContext, PictureMimeType.ofImage())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // Any result other than exactly one item is ignored.
            if (selectList.size == 1) {
                val media = selectList[0]
                // Uses the compressed copy when the selector made one; smaller images keep their
                // original path.
                val path = if (media.isCompressed) media.compressPath else media.path
                onImageSelected(path)
            }

        }
    }

    private fun onImageSelected(path: String) {
        imagePath = path
        // Shows the local file in place of any image loaded from the server.
        Glide.with(this).load(path).into(image_profile_photo)
    }

    /**
     * Its result comes back to onActivityResult under REQUEST_IMAGE.
     */
    fun selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(com.norrerix.znddc.R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUEST_IMAGE)//结果回调onActivityResult code
    }

    private fun getUserInfo() {
        loadingDialogHelper.show(false)
        presenter.getUserInfo()
    }

    override fun onGetUserInfoSuccess(user: User) {
        loadingDialogHelper.dismiss()
        this.user = user
        val url = ImageModel.getUserImageUrl(user.userImageId)
        // When no URL is derived from userImageId, the current image stays.
        if (url != null) Glide.with(this).load(url).into(image_profile_photo)
        edit_nickname.setText(user.name)
    }

    private fun onSubmitClick() {
        // Copied to a local val so the value checked is the same one submitted.
        val path = imagePath
        val nickname = edit_nickname.text.toString()
        if (!check(path, nickname)) return
        updateUserInfo(path, nickname)
    }

    /**
     * Requires either a newly picked photo or an existing userImageId, plus a nickname that is not
     * empty. For example, a null path with no image id shows the photo hint and returns false. A
     * nickname made only of spaces passes, since only isEmpty is tested.
     */
    private fun check(path: String?, nickname: String): Boolean {
        if (path == null && user?.userImageId == null) {
            toast(R.string.select_profile_photo_hint)
            return false
        }
        if (nickname.isEmpty()) {
            toast(R.string.nickname_nonnull)
            return false
        }
        return true
    }

    private fun updateUserInfo(path: String?, nickname: String) {
        loadingDialogHelper.show(false)
        // Passes a null File when no new photo was picked.
        presenter.updateUserInfo(nickname, path?.let { File(it) })
    }

    override fun onUpdateUserInfoSuccess() {
        // Reuses showErrMsg to dismiss the dialog and toast the success text before finishing.
        showErrMsg(getString(R.string.submit_success))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        toast(message)
    }
}
