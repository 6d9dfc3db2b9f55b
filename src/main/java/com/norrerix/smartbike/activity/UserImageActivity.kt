/*
 * Specializes the shared image screen for the user's image, supplying a lazily read title string
 * and a UserImagePresenter created with this activity.
 */
package com.norrerix.smartbike.activity

import com.norrerix.smartbike.R
import com.norrerix.smartbike.mvp.presenter.UserImagePresenter

class UserImageActivity : AbsImageActivity() {

    override val title: String by lazy { getString(R.string.user_image) }

    override val presenter: UserImagePresenter = UserImagePresenter(this)

}
