/*
 * Shows a SIM expiry notice and offers a renew action. The notice text comes from SimPackageModel.
 * Tapping the renew view opens the "pages/renew/renew" page through UniMpManager, passing the
 * current token and machine number. The binding lives in a nullable field that is set in
 * onCreateView and cleared in onDestroyView. The text is filled once in onViewCreated and filled
 * again whenever the "SIM_EXPIRE_NOTICE_UPDATE" event reaches noticeUpdate.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.FragmentSimExpireNoticeBinding
import com.norrerix.smartbike.mvp.model.SimPackageModel
import com.norrerix.smartbike.uniMP.UniMpManager

class SimExpireNoticeFragment : BaseFragment() {
    private var _binding: FragmentSimExpireNoticeBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSimExpireNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("dd", "=========SimExpireNoticeFragment onViewCreated()()")
        // A null notice shows as empty text rather than the string "null".
        binding.tvContent.text = SimPackageModel.simExpireNotice ?: ""
        binding.tvRenew.setOnClickListener {
            // Glob.token and Glob.curMachineNo are read when the click happens, so each tap sends
            // the values current at that moment.
            UniMpManager.open(
                "pages/renew/renew", mapOf(
                    "token" to Glob.token,
                    "machineNo" to Glob.curMachineNo
                )
            )
        }
    }

    /**
     * Runs when the "SIM_EXPIRE_NOTICE_UPDATE" event arrives and uses the same null-to-empty rule
     * as onViewCreated.
     */
    @Receive("SIM_EXPIRE_NOTICE_UPDATE")
    fun noticeUpdate() {
        Log.d("dd", "=========SimExpireNoticeFragment noticeUpdate()()")
        binding.tvContent.text = SimPackageModel.simExpireNotice ?: ""
    }

}
