/*
 * Runs a QR scanner on a ZXingView that it hands to BaseScanFragment through getZxingView. Scan
 * results and taps on the manual-input button are passed to lambdas that the host assigns.
 * Flashlight taps call the inherited switchFlashLight, and onFlashLightStatusChange redraws the
 * flashlight button to match.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.norrerix.smartbike.R
import com.norrerix.smartbike.databinding.FragmentScanBinding

class ScanFragment : BaseScanFragment(){

    private var _binding : FragmentScanBinding ?= null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     * getZxingView, the click handlers and hideInput all depend on being called inside that
     * window.
     */
    private val binding get() = _binding!!
    /**
     * The defaults do nothing, so a scan or input tap that happens before the host assigns a
     * listener is dropped.
     */
    var onScanSuccessListener: (machineNo: String) -> Unit = {}
    var onInputClickListener: () -> Unit = {}

    override fun getZxingView(): ZXingView = binding.zxingview

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScanBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clInput.setOnClickListener {
            onInputClickListener()
        }
        binding.clFlashlight.setOnClickListener {
            switchFlashLight()
        }
    }

    override fun onAntiShakeScanQRCodeSuccess(result: String) {
        onScanSuccessListener(result)
    }

    override fun onFlashLightStatusChange(open: Boolean) {
        if(open){
            binding.viewFlashlightBg.setBackgroundResource(R.drawable.scan_menu_primary_shape)
            binding.imageFlashlight.setImageResource(R.drawable.icon_flashlight_open)
        }else{
            binding.viewFlashlightBg.setBackgroundResource(R.drawable.scan_menu_white_shape)
            binding.imageFlashlight.setImageResource(R.drawable.icon_flashlight_close)
        }
    }

    /**
     * Must be called after onCreateView. It moves the vertical guideline to the start edge and
     * makes the input button INVISIBLE, which hides it and stops taps but keeps its layout slot.
     */
    fun hideInput(){
        binding.guideLineVHalf.setGuidelinePercent(0F)
        binding.clInput.setVisibility(View.INVISIBLE)
    }

}
