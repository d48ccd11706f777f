/*
 * WebView client for RongYunWebviewActivity that sends telephone links, and APK urls not matching
 * three listed hosts, to the system as ACTION_VIEW intents. Every other url is handled by the
 * superclass.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
class RongYunWebviewActivity$2 extends NBSWebViewClient 
{
	final RongYunWebviewActivity activity;
	RongYunWebviewActivity$2(RongYunWebviewActivity webviewActivity)
	{
		activity = webviewActivity;
	}
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		try
		{
			// Phone links and APK downloads from foreign hosts are handed to the system
			if ((url.startsWith("tel:")) || (url.contains(".apk"))) {
				// Host checks are plain substring tests anywhere in the url. For example, tel:123
				// contains none of them, so it opens an external handler and returns true to stop
				// the WebView from loading it.
				if ((!url.contains("agency-one.example")) && (!url.contains("agency-two.example")) && (!url.contains("agency-three.example")))
				{
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
					activity.startActivity(intent);
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		}
		catch (Exception exception)
		{
			// An exception here, such as a null url or no app to handle the intent, is printed,
			// and the url falls through to the superclass.
			exception.printStackTrace();
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
