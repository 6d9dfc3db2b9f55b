/*
 * Shows the about screen: a toolbar whose back arrow closes the activity, a fixed version label,
 * and a check-version link. Tapping the link hands the UpdateFragment placed in the layout a
 * callback that shows a toast saying the app is already current.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.databinding.ActivityAboutBinding
import com.norrerix.smartbike.fragment.UpdateFragment

/**
 * 关于页面
 */
class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化ViewBinding
        binding = ActivityAboutBinding.inflate(layoutInflater)

        //设置contentView为此界面
        setContentView(binding.root)

        //初始化标题栏
        binding.layoutToolbar.toolbarTitle.text = getString(R.string.about)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }

        //设置版本号
        binding.textVersion.text = "V2.1.4"

        //获取更新界面
        val fragmentUpdate = supportFragmentManager.findFragmentById(R.id.fragment_update) as? UpdateFragment

        //点击检查版本
        binding.textCheckVersion.setOnClickListener {

            // The ?. call makes the tap do nothing when the layout has no UpdateFragment with this
            // id, because the as? cast above then yields null.
            fragmentUpdate?.checkVersion(){
                //提示当前已经是最新版本
                Toast.makeText(this, R.string.about_version_new, Toast.LENGTH_SHORT).show()
            }

        }

    }

}
