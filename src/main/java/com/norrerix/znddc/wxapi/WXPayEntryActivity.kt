/*
 * Receives WeChat's callback intents, both when the activity is first created and when it is
 * already running. Each intent goes to the WeChat API object, which is built with the app id from
 * resources. A payment response has only its error code forwarded to WxPayResultDispatcher, and
 * every response then closes the activity.
 */
package com.norrerix.znddc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norrerix.smartbike.R
import com.norrerix.smartbike.pay.wxpay.WxPayResultDispatcher
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat returns the payment result to this activity of the application id's package; it hands
 * the result code to WxPayResultDispatcher and closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid))
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onNewIntent only reaches an instance whose onCreate already set api. Storing the intent
        // keeps getIntent in step with the one being handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayResultDispatcher.dispatchResult(resp.errCode)
        }
        finish()
    }
}
