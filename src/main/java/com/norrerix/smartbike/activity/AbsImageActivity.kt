/*
 * Shows one remote image with a button to replace it; subclasses supply the presenter and the
 * toolbar title. On create, the image is requested through the presenter while a loading dialog is
 * shown, and onGetImageSuccess hides the empty placeholder and loads the URL with Glide. Tapping
 * modify opens a one-image gallery picker. The chosen path comes back in onActivityResult and goes
 * to presenter.setImage, and onSetImageSuccess then requests the image again. Each of the three
 * presenter callbacks dismisses the dialog first.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import com.norrerix.preview.GlideEngine
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.databinding.ActivityImageBinding
import com.norrerix.smartbike.mvp.contract.ImageContract

/**
 * 图像抽象类
 *
 * 实现图像相关逻辑，通过几个抽象方法来自定义相关内容
 *
 */
abstract class AbsImageActivity : BaseActivity(), ImageContract.View {

    private lateinit var binding: ActivityImageBinding
    /**
     * Passed to forResult in selectImage so that onActivityResult can ignore results from other
     * requests.
     */
    private val REQUEST_CODE_CHOOSE: Int = 1

    /**
     * presenter must be a LifecycleObserver or the cast throws. The presenter is
     * registered before getImage() so it already follows the lifecycle on the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //绑定
        binding = ActivityImageBinding.inflate(layoutInflater)

        //设置内容
        setContentView(binding.root)

        //将presenter添加到生命周期事件监听
        lifecycle.addObserver(presenter as LifecycleObserver)

        //初始化视图相关操作
        initView()

        //获取图像
        getImage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //选择之后
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {

            //获取选择结果，判断是否为一张图片
            val selectList = PictureSelector.obtainMultipleResult(data)

            // Any other count, such as an empty list, is dropped without an upload; the picker's
            // maxSelectNum(1) and minSelectNum(1) aim for exactly one.
            if (selectList.size == 1) {

                //选择成功
                val selectMedia = selectList[0]

                //判断是否压缩
                val modifyImagePath = if (selectMedia.isCompressed)
                    // compressPath is used only when the media reports isCompressed, which can
                    // happen because selectImage turns on compress(true).
                    selectMedia.compressPath
                else
                    selectMedia.path

                //提交修改
                modifyImage(modifyImagePath)
            }
        }
    }

    /**
     * Clears the picker's cached image files, including compressed copies, once the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        //删除缓存中的图像文件
        PictureFileUtils.deleteCacheDirFile(applicationContext, PictureMimeType.ofImage())
    }

    override fun showErrMsg(message: String) {

        //关闭弹框
        loadingDialogHelper.dismiss()

        //弹出错误消息
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onGetImageSuccess(imageUrl: String?) {

        //关闭弹框
        loadingDialogHelper.dismiss()

        // With a null URL, the empty placeholder stays visible and the image view keeps its
        // content.
        if (imageUrl == null)
            return

        //加载图像
        binding.llEmpty.visibility = View.GONE
        Glide.with(this)
            .load(imageUrl)
            .into(binding.ivImage)
    }

    /**
     * Requesting the image again makes the view show what the presenter returns, not the local
     * file that was just picked.
     */
    override fun onSetImageSuccess() {

        //关闭弹框
        loadingDialogHelper.dismiss()

        //获取新的图像
        getImage()
    }

    /**
     * 获取presenter
     */
    protected abstract val presenter: ImageContract.Presenter

    /**
     * 获取标题
     */
    protected abstract val title: String

    /**
     * 初始化View
     */
    private fun initView() {

        binding.layoutToolbar.toolbarTitle.text = title

        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            finish()
        }

        //图片修改点击
        binding.btnModify.setOnClickListener {
            selectImage()
        }

    }

    /**
     * 获取图像
     */
    private fun getImage() {

        //显示进度弹框
        loadingDialogHelper.show(false)

        //获取图像
        presenter.getImage()
    }

    /**
     * 修改图像
     */
    private fun modifyImage(path: String) {

        // Same dialog as getImage, but with an uploading message so the user can tell an upload
        // from a load.
        loadingDialogHelper.show(getString(R.string.uploading_image), "", false)

        //提交图片信息
        presenter.setImage(path)
    }

    /**
     * 选择图片
     */
    private fun selectImage() {
        // Opens an image-only gallery with a camera entry and Glide thumbnails; the result is
        // delivered to onActivityResult under REQUEST_CODE_CHOOSE.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(com.norrerix.znddc.R.style.picture_default_style)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(2)
            .previewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .compress(true)
            .synOrAsy(true)
            .minimumCompressSize(100)
            .forResult(REQUEST_CODE_CHOOSE)
    }

}
