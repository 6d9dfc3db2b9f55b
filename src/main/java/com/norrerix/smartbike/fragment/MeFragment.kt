package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.FragmentMeBinding
import com.norrerix.smartbike.mvp.model.ADModel
import com.norrerix.smartbike.mvp.model.UIModel
import io.reactivex.rxkotlin.subscribeBy

/**
 * 我的: the head, the bike list and the foot are fragments of the layout; the ad banner below
 * them is inflated once the vehicle state allows adverts, from the server's advert source.
 */
class MeFragment : BaseFragment() {

    private var _binding: FragmentMeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMeBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onVehicleStateUpdate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Receive("VEHICLE_STATE_UPDATE")
    fun onVehicleStateUpdate() {
        val binding = _binding ?: return
        if (!UIModel.isShowAdvert()) return
        // A stub leaves its parent once inflated, so each banner is inflated at most once.
        val stub = if (ADModel.adSource == 1) binding.vsAd else binding.vsMgAd
        if (stub.parent != null) stub.inflate()
    }

    @Receive("LOGIN")
    fun onLogin() {
        ADModel.getAdvertSource().subscribeBy(onError = {}, onNext = { onVehicleStateUpdate() })
    }

    companion object {
        fun newInstance() = MeFragment()
    }
}
