/*
 * Shows the mileage leaderboard: on creation it asks the presenter for the ranking, and the
 * presenter answers through the contract View callbacks. A successful result fills three fixed
 * podium slots from the first three entries, shows the user's own rank, and hands every later
 * entry to the list adapter. Both the success and the error callback close the loading dialog that
 * the request opened.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.LeaderBoardAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.LeaderBoard
import com.norrerix.smartbike.bean.LeaderBoardInfo
import com.norrerix.smartbike.mvp.contract.LeaderBoardContract
import com.norrerix.smartbike.mvp.model.ImageModel
import com.norrerix.smartbike.mvp.presenter.LeaderBoardPresenter
import kotlinx.android.synthetic.main.activity_leader_board.*

class LeaderBoardActivity : BaseActivity(), LeaderBoardContract.View {
    private val presenter = LeaderBoardPresenter(this)
    private val adapter = LeaderBoardAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leader_board)
        toolbar_title.text = getString(R.string.leader_board)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { finish() }

        rcv_leader_board.layoutManager = LinearLayoutManager(this)
        rcv_leader_board.adapter = adapter

        // The presenter is added as a lifecycle observer before the first request is sent, so it
        // receives this screen's lifecycle events from the start.
        lifecycle.addObserver(presenter)
        getMileLeaderBoard()
    }

    // Opens the loading dialog only when showLoading is true. The matching dismiss happens in
    // onGetMileLeaderBoardSuccess or in showErrMsg.
    private fun getMileLeaderBoard(showLoading: Boolean = true) {
        if(showLoading) loadingDialogHelper?.show()
        presenter.getMileLeaderBoard()
    }

    override fun onGetMileLeaderBoardSuccess(leaderBoard: LeaderBoard) {
        loadingDialogHelper?.dismiss()
        val info = leaderBoard.infoList
        // getOrNull keeps a list shorter than three entries from throwing. A missing slot shows
        // the null_value string for both name and mileage, and passes null on to loadHeadPortrait.
        info.getOrNull(0).apply {
            loadHeadPortrait(this, image_no1_profile_photo)
            text_no1_name.text = if (this == null) getString(R.string.null_value) else getName(this)
            text_no1_ride_mileage.text = this?.let { getString(R.string.mileage_with_unit, it.mile) } ?: getString(R.string.null_value)
        }

        info.getOrNull(1).apply {
            loadHeadPortrait(this, image_no2_profile_photo)
            text_no2_name.text = if (this == null) getString(R.string.null_value) else getName(this)
            text_no2_ride_mileage.text = this?.let { getString(R.string.mileage_with_unit, it.mile) } ?: getString(R.string.null_value)
        }

        info.getOrNull(2).apply {
            loadHeadPortrait(this, image_no3_profile_photo)
            text_no3_name.text = if (this == null) getString(R.string.null_value) else getName(this)
            text_no3_ride_mileage.text = this?.let { getString(R.string.mileage_with_unit, it.mile) } ?: getString(R.string.null_value)
        }

        // A null myRank means the user is not on the board, and the not_listed text is shown
        // instead of a number.
        text_my_rank.text = if (leaderBoard.myRank != null) getString(R.string.no_with_title, leaderBoard.myRank) else getString(R.string.not_listed)
        // Entries after the podium go to the list. For example, 5 entries give the adapter indices
        // 3 and 4. Three or fewer entries give an empty list, so rows from an earlier result are
        // cleared.
        adapter.source = if (info.size > 3) info.subList(3, info.size) else emptyList()
        adapter.notifyDataSetChanged()
    }

    // Picks the first usable label: a non-empty showName, else a non-empty email, else the phone
    // with an optional country-code prefix. For example, countryCode 44 and phone "123" give "+44
    // 123", and both null give an empty string.
    private fun getName(leaderBoardInfo: LeaderBoardInfo): String{
        return if(!leaderBoardInfo.showName.isNullOrEmpty()) leaderBoardInfo.showName!!
        else if(!leaderBoardInfo.email.isNullOrEmpty()) leaderBoardInfo.email!!
        else "${if(leaderBoardInfo.countryCode == null) "" else "+${leaderBoardInfo.countryCode} "}${leaderBoardInfo.phone ?: ""}"
    }

    // Loads only when getUserImageUrl returns a non-null URL. The view's current drawable is used
    // as the placeholder, so the old picture stays until the new one arrives. A failed load shows
    // the default head icon.
    private fun loadHeadPortrait(leaderBoardInfo: LeaderBoardInfo?, imageView: ImageView) {
        ImageModel.getUserImageUrl(leaderBoardInfo?.imageId)?.let {
            this.run {
                Glide.with(this)
                        .load(it)
                        .apply(
                                RequestOptions()
                                        .error(R.drawable.icon_personal_headview)
                                        .placeholder(imageView.drawable)
                        )
                        .into(imageView)
            }

        }

    }

    // Closes the dialog opened by getMileLeaderBoard and shows the failure as a short toast.
    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
