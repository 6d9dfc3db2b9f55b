/*
 * Shows leaderboard rows with rank, display name, mileage and avatar. Ranks start at 4. For each
 * row, getName picks the name by a fixed priority and loadHeadPortrait starts an asynchronous
 * Glide load from the URL that ImageModel builds.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.LeaderBoardInfo
import com.norrerix.smartbike.mvp.model.ImageModel
import de.hdodenhof.circleimageview.CircleImageView

class LeaderBoardAdapter : RecyclerView.Adapter<LeaderBoardAdapter.MyHolder>() {
    var source: List<LeaderBoardInfo> = listOf()

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_leaderboard, parent, false)
        return MyHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val leaderBoardInfo = source.getOrNull(position) ?: return
        // The row's own context formats the strings below. The rank shown is position + 4, so
        // position 0 reads as number 4.
        val context = holder.itemView.context
        //昵称
        holder.itemView.findViewById<TextView>(R.id.text_nickname).text = getName(leaderBoardInfo)
        // 排名
        holder.itemView.findViewById<TextView>(R.id.text_no).text = context.getString(R.string.no_with_title, position + 4)
        //骑行里程
        holder.itemView.findViewById<TextView>(R.id.text_ride_mileage).text = context.getString(R.string.mileage_with_unit, leaderBoardInfo.mile)
        //头像
        loadHeadPortrait(leaderBoardInfo, holder, context)
    }

    /**
     * 根据3个字段判定使用哪个字段的优先级
     */
    private fun getName(leaderBoardInfo: LeaderBoardInfo): String? {
        // Empty strings count as missing here, so an empty showName falls through to email, and an
        // empty email falls through to the phone branch.
        return if (!leaderBoardInfo.showName.isNullOrEmpty()) {
            leaderBoardInfo.showName
        } else if (!leaderBoardInfo.email.isNullOrEmpty()) {
            leaderBoardInfo.email
        } else {
            // The "+code " prefix is added only when countryCode is non-null. Code 1 with phone
            // 123 gives "+1 123"; with neither field set the name is an empty string.
            val countryCode = leaderBoardInfo.countryCode?.let { "+$it " } ?: ""
            countryCode + (leaderBoardInfo.phone ?: "")
        }
    }

    private fun loadHeadPortrait(leaderBoardInfo: LeaderBoardInfo, holder: MyHolder, context: Context) {
        val imageUrl = ImageModel.getUserImageUrl(leaderBoardInfo.imageId)
        val imageView = holder.itemView.findViewById<CircleImageView>(R.id.image_profile_photo)
        // Glide runs only when a URL is returned. The view's current drawable serves as
        // placeholder while loading, and a failed load shows the default head icon.
        imageUrl?.also {
            val placeholderDrawable = imageView.drawable
            Glide.with(context)
                .load(imageUrl)
                .apply(
                    RequestOptions()
                        .error(R.drawable.icon_personal_headview)
                        .placeholder(placeholderDrawable)
                )
                .into(imageView)
        }
    }

    override fun getItemCount(): Int {
        return source.size
    }


}
