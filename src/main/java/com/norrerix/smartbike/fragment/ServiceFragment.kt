/*
 * Shows the service tab: a banner whose caption texts follow the selected page, a badge with the
 * message count, and buttons that open a help web page or mini-program pages with the token and
 * current machine number from Glob. The message count is requested from CustomerNotifyMsgModel on
 * resume and whenever the tab becomes visible. The badge only changes when the @Receive handler
 * for CUSTOMER_MSG_COUNT_UPDATE runs. Banner autoplay runs from onStart to onStop, and the page
 * listener is removed before the binding is dropped.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.WebActivity
import com.norrerix.smartbike.banner.GlideImageLoader
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.custom.badgeview.Badge
import com.norrerix.smartbike.custom.badgeview.QBadgeView
import com.norrerix.smartbike.databinding.FragmentServiceBinding
import com.norrerix.smartbike.mvp.model.CustomerNotifyMsgModel
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.StatusBarUtil
import com.norrerix.smartbike.utils.UrlUtil
import com.youth.banner.BannerConfig

import org.jetbrains.anko.internals.AnkoInternals

class ServiceFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    private var _binding: FragmentServiceBinding? = null
    private val binding get() = _binding!!
    /**
     * This is lateinit and is first set in onViewCreated, so onMessageCountUpdate would throw if
     * it ran earlier.
     */
    private lateinit var notifyMsgBadge : Badge

    /**
     * Each entry is (drawable, title, detail). initBanner takes the images from first, and
     * onPageSelected reads the texts by the same position, so the two must stay in the same order.
     * The list is lazy because getString needs an attached context.
     */
    private val bannerInfo by lazy {
        listOf(
            Triple(R.drawable.icon_banner1,getString(R.string.service_outlet_title),getString(R.string.service_outlet_detail)),
            Triple(R.drawable.icon_using_help,getString(R.string.using_help_title),getString(R.string.using_help_detail))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServiceBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Anchors the badge to the top-end corner of bgMsgNotify.
        notifyMsgBadge = QBadgeView(view.context).bindTarget(binding.bgMsgNotify).setBadgeGravity(Gravity.END or Gravity.TOP)

        binding.layoutToolbar.toolbarTitle.text = getString(R.string.service)
        binding.clRepair.setOnClickListener {
            // If the fragment is detached when the click arrives, activity is null and no toast is
            // shown.
            val activity = this.activity ?: return@setOnClickListener
            Toast.makeText(activity,R.string.undo_fun, Toast.LENGTH_SHORT).show()
        }
        binding.clHelp.setOnClickListener {
            // Passes the title and help URL as extras. getHelpUrl returns an empty string when the
            // context is gone.
            AnkoInternals.internalStartActivity(requireActivity(), WebActivity::class.java,
                arrayOf(WebActivity.TITLE to getString(R.string.using_help_title),
                    WebActivity.URL to getHelpUrl()))
        }
        binding.clServiceOutlet.setOnClickListener {
            // LinkedHashMap keeps the parameters in insertion order, and its Any? values allow
            // null entries.
            val params = LinkedHashMap<String, Any?>()
            params.put("token",Glob.token)
            params.put("machineNo",Glob.curMachineNo)
            UniMpManager.open("pages/serviceNetwork/serviceNetwork", params)
        }
        binding.clMsgNotify.setOnClickListener {
            val params = LinkedHashMap<String, Any?>()
            params.put("token",Glob.token)
            UniMpManager.open("pages/messageNotification/messageNotification", params)
        }
        binding.clSimRenewal.setOnClickListener {
            val params = LinkedHashMap<String, Any?>()
            params.put("token",Glob.token)
            params.put("machineNo",Glob.curMachineNo)
            UniMpManager.open("pages/renew/renew", params)
        }
        initBanner()
        // Top padding equal to the status bar height keeps the content below the bar. toInt drops
        // any fractional part.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(resources).toInt(),0,0)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Fetches only when the tab is shown and not hidden. The badge is not set here;
        // onMessageCountUpdate does that.
        if(isVisibleToUser && !isHidden){
            CustomerNotifyMsgModel.getMessageCount()
        }
    }

    @Receive("CUSTOMER_MSG_COUNT_UPDATE")
    fun onMessageCountUpdate(){
        // Reads the count cached in the model rather than taking it as a parameter.
        notifyMsgBadge.setBadgeNumber(CustomerNotifyMsgModel.messageCount)
    }

    override fun onStart() {
        super.onStart()
        binding.ivBanner.startAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        CustomerNotifyMsgModel.getMessageCount()
    }

    override fun onStop() {
        super.onStop()
        binding.ivBanner.stopAutoPlay()
    }

    override fun onDestroyView() {
        // Cleared before super and before _binding is set to null, because a later page callback
        // would run onPageSelected, which reads binding.
        binding.ivBanner.setOnPageChangeListener(null)
        super.onDestroyView()
        _binding = null
    }

    private fun initBanner(){
        // Fills the captions for entry 0 before the listener is attached, so the texts are set
        // before any page-selected callback.
        onPageSelected(0)
        binding.ivBanner.setOnPageChangeListener(this)
        binding.ivBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        binding.ivBanner.setImageLoader(GlideImageLoader())
        binding.ivBanner.setImages(bannerInfo.map { it.first })
        binding.ivBanner.isAutoPlay(true)
        // The delay is in milliseconds, so 3000 shows each page for 3 seconds.
        binding.ivBanner.setDelayTime(3000)
        binding.ivBanner.setIndicatorGravity(BannerConfig.CENTER)
        binding.ivBanner.start()
    }

    override fun onPageScrollStateChanged(p0: Int) {

    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

    }

    override fun onPageSelected(position: Int) {
        // getOrNull covers positions outside 0..1. For example, position 2 gives null for both
        // texts, and a TextView given null shows nothing.
        binding.textIconTitle.text = bannerInfo.getOrNull(position)?.second
        binding.textIconContent.text = bannerInfo.getOrNull(position)?.third
    }

    private fun getHelpUrl() : String{
        val context = context ?: return ""
        // With no vehicle state, an empty machine type is passed.
        return UrlUtil.getHelpUrl(context,Glob.vehicleState?.machineType ?: "")
    }

    companion object {
        fun newInstance(): ServiceFragment {
            return ServiceFragment()
        }
    }

}
