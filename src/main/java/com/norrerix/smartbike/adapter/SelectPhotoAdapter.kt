/*
 * Shows a grid of picked photos with an optional trailing "add" tile, and lets the user preview,
 * delete or add images through a gallery picker. The shared `source` list is the only model.
 * Binding, deletion, adding and preview all read or change it, and each change is followed by a
 * full `notifyDataSetChanged`. Picker results come back through one headless fragment per
 * activity, which forwards every result to all adapters registered on it. Each adapter then keeps
 * only results carrying its own request code. Tapping a photo first records grid coordinates on
 * every `ImageInfo`, then opens the preview activity with the whole list.
 */
package com.norrerix.smartbike.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.norrerix.preview.GlideEngine
import com.norrerix.preview.ImageConfig
import com.norrerix.preview.ImageInfo
import com.norrerix.preview.ImagePreviewActivity
import com.norrerix.smartbike.R
import com.norrerix.smartbike.utils.ResUtil
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import org.jetbrains.anko.alert
import permissions.dispatcher.PermissionUtils

open class SelectPhotoAdapter(
    protected val activity: FragmentActivity,
    private val spanCount: Int,
    private val maxCount: Int,
    protected val source: MutableList<ImageInfo>
) :
    RecyclerView.Adapter<SelectPhotoAdapter.Holder>() {

    /**
     * Controls both the add tile and the delete buttons; it has no setter logic, so callers must
     * refresh the adapter after changing it.
     */
    var editable: Boolean = true

    /**
     * Common base so `onBindViewHolder` can dispatch by holder subtype to the private overloads
     * below.
     */
    abstract inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class NormalHolder(itemView: View) : Holder(itemView) {
        val iv_image: ImageView = itemView.findViewById(R.id.iv_image)
        val iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)
    }

    inner class AddMoreHolder(itemView: View) : Holder(itemView)

    private var TYPE_NORMAL = 0
    private val TYPE_ADD_MORE = 1
    /**
     * Read from the platform `status_bar_height` dimen on first use, then reused for every
     * location calculation.
     */
    private val statusHeight: Int by lazy { getStatusBarHeight(activity) }

    companion object {
        /**
         * Shared across all instances, so each adapter created gets a distinct request code.
         */
        val count = AtomicInteger(0)

        // Headless fragment that receives picker results and forwards them to the attached adapters
        class SelectorImageFragment : Fragment() {
            var adapters = mutableListOf<SelectPhotoAdapter>()
            override fun onActivityResult(
                requestCode: Int,
                resultCode: Int,
                data: android.content.Intent?
            ) {
                super.onActivityResult(requestCode, resultCode, data)
                adapters.forEach { it.onActivityResult(requestCode, resultCode, data) }
            }
        }
    }

    /**
     * Taken modulo 65535 so the code stays in the small range fragment request codes allow,
     * wrapping after that many adapters.
     */
    protected val REQUEST_CODE_CHOOSE = count.getAndIncrement() % 65535
    private val SELECTOR_IMAGE_TAG = "SELECTOR_IMAGE_TAG"
    /**
     * Subclasses can override this to false so images load with Glide's memory and disk caches
     * turned off.
     */
    protected open val userCache = true

    protected val selectorImageFragment: SelectorImageFragment

    init {
        // Reuses the fragment already tagged in this activity, so several adapters share one
        // receiver; `commitNow` attaches it immediately, before the picker can target it.
        selectorImageFragment =
            activity.supportFragmentManager.findFragmentByTag(SELECTOR_IMAGE_TAG)
                    as? SelectorImageFragment? ?: SelectorImageFragment().also {
                activity.supportFragmentManager.beginTransaction()
                    .add(it, SELECTOR_IMAGE_TAG).commitNowAllowingStateLoss()
            }
        selectorImageFragment.adapters.add(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder: Holder
        if (viewType == TYPE_ADD_MORE) {
            val view =
                activity.layoutInflater.inflate(R.layout.item_camera, parent, false)
            holder = AddMoreHolder(view)
        } else {
            val view =
                activity.layoutInflater.inflate(R.layout.item_select_image, parent, false)
            holder = NormalHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (holder) {
            is NormalHolder -> onBindViewHolder(holder, position)
            is AddMoreHolder -> onBindViewHolder(holder, position)
        }
    }

    /**
     * With maxCount 9 and 3 images in an editable adapter, this reports 4 items; at 9 images the
     * add tile disappears.
     */
    override fun getItemCount() = if (isShowAdd()) source.size + 1 else source.size

    /**
     * The add tile, when shown, is always the last position.
     */
    override fun getItemViewType(position: Int) =
        if (isShowAdd() && position == itemCount - 1) TYPE_ADD_MORE else TYPE_NORMAL

    private fun onBindViewHolder(holder: NormalHolder, position: Int) {
        onDisplayImage(activity, holder.iv_image, source[position].bigImageUrl)
        holder.itemView.setOnClickListener {
            updateImageLocation(holder.itemView, holder.iv_image, position)
            startImagePreviewActivity(position)
        }
        holder.iv_delete.setOnClickListener { showDeleteImageDialog(position) }
        holder.iv_delete.visibility = if (isShowDel()) View.VISIBLE else View.GONE
    }

    private fun onDisplayImage(context: Context, imageView: ImageView, url: String) {
        if (userCache) {
            ImageConfig.getImageLoader().onDisplayImage(context, imageView, url)
        } else {
            Glide.with(context).load(url)
                .apply(
                    RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                ).into(imageView)
        }
    }

    /**
     * Deletion happens only after the user confirms.
     */
    private fun showDeleteImageDialog(position: Int) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(R.string.ok) { _, _ -> delImage(position) }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setMessage(R.string.delete_image_hint)
            .show()
    }

    /**
     * Without the storage and camera permissions, a non-cancelable hint is shown, and its OK
     * button still opens the picker.
     */
    private fun onBindViewHolder(holder: AddMoreHolder, position: Int) {
        holder.itemView.setOnClickListener {
            if (PermissionUtils.hasSelfPermissions(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                selectImage()
            } else {
                activity.alert {
                    title = ResUtil.getString(R.string.dialog_tip)
                    message = ResUtil.getString(R.string.str_storage_permission_hint)
                    positiveButton(ResUtil.getString(R.string.ok)) { selectImage() }
                    isCancelable = false
                }.show()
            }
        }
    }

    // Stores on-screen bounds of every grid item so the preview can animate from them
    private fun updateImageLocation(itemView: View, imageView: ImageView, position: Int) {
        val itemWidth = itemView.width
        val itemHeight = itemView.height
        val imageWidth = imageView.width
        val imageHeight = imageView.height
        val location = IntArray(2)
        imageView.getLocationInWindow(location)
        val locationX = location[0]
        // Subtracted so Y is measured from below the status bar.
        val locationY = location[1] - statusHeight

        val lastX = locationX - position % spanCount * itemWidth
        val lastY = locationY - position / spanCount * itemHeight

        for (index in source.indices) {
            val info = source[index]
            info.imageViewWidth = imageWidth
            info.imageViewHeight = imageHeight
            info.imageViewX = (index % spanCount) * itemWidth + lastX
            info.imageViewY = (index / spanCount) * itemHeight + lastY
        }
    }

    /**
     * The list is cast to `Serializable` and sent whole with the tapped index, so it must be a
     * serializable list type. Zero transition animation leaves any opening animation to the
     * preview, which has the stored bounds.
     */
    private fun startImagePreviewActivity(position: Int) {
        val intent = Intent(activity, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("IMAGE_INFO", source as Serializable)
        bundle.putInt("CURRENT_ITEM", position)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Targets the shared fragment so the result reaches `onActivityResult` below. The selection
     * limit is the remaining capacity, for example 9 − 3 = 6.
     */
    protected open fun selectImage() {
        PictureSelector.create(selectorImageFragment)
            .openGallery(PictureMimeType.ofImage())
            .theme(com.norrerix.znddc.R.style.picture_style)
            .maxSelectNum(maxCount - source.size)
            .minSelectNum(1)
            .imageSpanCount(3)
            // multiple selection
            .selectionMode(2)
            .imageEngine(GlideEngine.createGlideEngine())
            .previewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .compress(true)
            .synOrAsy(true)
            .minimumCompressSize(100)
            .forResult(REQUEST_CODE_CHOOSE)
    }

    /**
     * Every adapter on the fragment receives every result; the request-code check keeps only this
     * adapter's own.
     */
    protected open fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: android.content.Intent?
    ) {
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            addImage(PictureSelector.obtainMultipleResult(data).map {
                // Prefers the compressed file when the picker produced one.
                if (it.isCompressed) it.compressPath else it.path
            })
        }
    }

    protected fun addImage(paths: List<String>) {
        paths.forEach {
            val info = ImageInfo().apply {
                bigImageUrl = it
            }
            source.add(info)
        }
        // Full refresh also rebinds the add tile, which may disappear once maxCount is reached.
        notifyDataSetChanged()
    }

    private fun delImage(index: Int) {
        source.removeAt(index)
        // Full refresh rebinds all rows, so the click listeners capture the shifted positions.
        notifyDataSetChanged()
    }

    private fun isShowAdd(): Boolean {
        return source.size < maxCount && editable
    }

    private fun isShowDel() = editable

    private fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        return resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
    }
}
