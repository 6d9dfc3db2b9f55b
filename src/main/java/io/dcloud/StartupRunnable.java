/*
 * Runs deferred startup for a BaseActivity: it initializes device paths and image loaders,
 * dispatches an event, handles the launch intent's push message, then continues through runStartup
 * with a callback wrapping this runnable.
 */
package io.dcloud;

import android.os.Bundle;

import io.dcloud.common.adapter.util.DeviceInfo;
import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.util.ImageLoaderUtil;
import io.dcloud.feature.internal.splash.SplashHelper;

class StartupRunnable implements Runnable
{

	StartupRunnable(BaseActivity activity, Bundle bundle)
	{
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public void run()
	{
		DeviceInfo.initPath(activity.that);
		ImageLoaderUtil.initImageLoader(activity.that);
		ImageLoaderUtil.initImageLoaderL(activity.that);
		EventDispatcher.dispatch(activity, null, "ba_pull", null);
		BaseActivity owner = activity;
		owner.processPushMessage(owner.getIntent());
		// The tag must be set before the Logger call below uses it; for example, appId abc gives
		// Main_Path_abc.
		activity.logTag = (new StringBuilder("Main_Path_")).append(activity.appId).toString();
		SplashHelper.mark("Main_App");
		Logger.d(activity.logTag, (new StringBuilder("onCreate appid=")).append(activity.appId).toString());
		activity.runStartup(new StartupCallback(this));
	}

	final BaseActivity activity;
	final Bundle bundle;
}
