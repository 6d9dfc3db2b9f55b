/*
 * Keeps two user preferences as delegated properties; the leader-board flag carries a callback
 * that emits "UI_SETTING_UPDATE" through Apollo.
 */
package com.norrerix.smartbike.mvp.model

import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.utils.DefaultLocalLoader

object UserSettingsModel {

    var agreePrivacy by DefaultLocalLoader("SP_AGREE_PRIVACY", false, Boolean::class.java)

    var showLeaderBoard by DefaultLocalLoader("SHOW_LEADER_BOARD", true, Boolean::class.java){_, _, _ ->
        Apollo.emit("UI_SETTING_UPDATE")
    }

}
