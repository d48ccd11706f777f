/*
 * Callback object that holds its activity. Every callback is empty except onClickAd, which opens
 * ChuanYangGGWebviewActivity on the clicked url with false as the third argument and returns true.
 */
package com.valmeza.activity;

import com.adsame.main.b;
import com.adsame.main.d;

class HuoDongActivity$1 implements b {
	final HuoDongActivity activity;
	HuoDongActivity$1(HuoDongActivity huoDongActivity)
	{
		activity = huoDongActivity;
	}
	public void onReceiveFailed(d ad, int code)
	{
	}
	public void onReadyAd(d ad)
	{
	}
	public void onReceiveAd(d ad)
	{
	}
	public void onSwitchAd(d ad)
	{
	}
	public void onAdsImpressed()
	{
	}
	@Override
	public boolean onClickAd(String url)
	{
		ChuanYangGGWebviewActivity.startActivity(activity, url, false);
		return true;
	}
}
