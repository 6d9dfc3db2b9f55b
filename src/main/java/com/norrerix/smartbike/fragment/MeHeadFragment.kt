/*
 * Shows the signed-in user's name and avatar at the top of the profile screen and keeps them up to
 * date. When the view is created, it fills in from Glob.accountHelper at once and asks
 * MeHeadPresenter to refresh; the methods annotated with @Receive rerun the refresh or the redraw
 * when their events arrive. Tapping the avatar opens the profile-completion mini-program page.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.FragmentMeHeadBinding
import com.norrerix.smartbike.mvp.presenter.MeHeadPresenter
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.StatusBarUtil
import com.norrerix.smartbike.mvp.contract.MeHeadContract
import org.jetbrains.anko.toast

class MeHeadFragment : BaseFragment(), MeHeadContract.View {

    private var _binding: FragmentMeHeadBinding? = null
    private val binding get() = _binding!!
    /**
     * The presenter gets this fragment as its view, so it can call showErrMsg back.
     */
    private val presenter = MeHeadPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMeHeadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            ivUserImage.setOnClickListener {
                val param = linkedMapOf<String, Any?>()
                param["token"] = Glob.token
                param["isShowSkip"] = false
                UniMpManager.open("pages/perfectInfo/perfectInfo", param)
            }
        }
        // Logged-out users keep the layout defaults; for a logged-in user the cached data is shown
        // first, then a refresh is requested.
        if (Glob.isLogin) {
            updateAccountInfo()
            presenter.updateAccountInfo()
        }
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(resources).toInt(), 0, 0)
    }


    //小程序更新用户信息，然后App更新我的界面用户信息
    @Receive("UNI_UPDATE_USER_INFO")
    fun toUpdateUserInfo() {
        presenter.updateAccountInfo()
    }

    @Receive("ACCOUNT_UPDATE")
    fun updateAccountInfo() {
        // Falls back to the account string when the user has no name.
        binding.textAccount.text = Glob.accountHelper?.user?.name ?: Glob.accountHelper?.account
        // A null URL from the presenter skips Glide and sets the default avatar; using the current
        // drawable as the placeholder keeps the old picture visible while the new one loads.
        presenter.getUserImageUrl(Glob.accountHelper?.userImageId)?.also {
            Glide.with(this)
                .load(it)
                .apply(
                    RequestOptions()
                        .error(R.drawable.icon_personal_headview)
                        .placeholder(binding.ivUserImage.drawable)
                )
                .into(binding.ivUserImage)
        } ?: run {
            binding.ivUserImage.setImageResource(R.drawable.icon_personal_headview)
        }
    }

    override fun showErrMsg(message: String) {
        // Dismisses any loading dialog before the toast, so an error does not leave it showing.
        loadingDialogHelper?.dismiss()
        activity?.toast(message)
    }
}
