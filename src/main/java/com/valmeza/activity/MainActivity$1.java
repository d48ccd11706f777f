/*
 * Runnable that loads the update and activity preference stores into MainActivity fields and
 * decides whether to call checkUpdateRequest, recording the time of each call.
 */
package com.valmeza.activity;

class MainActivity$1 implements Runnable {
	final MainActivity activity;
	MainActivity$1(MainActivity mainActivity)
	{
		activity = mainActivity;
	}
	@Override
	public void run() {
		// Mode 0 is Context.MODE_PRIVATE.
		this.activity.updatePre = this.activity.getSharedPreferences("update_info", 0);
		this.activity.activityPre = this.activity.getSharedPreferences("activity_pre", 0);
		// Forced update type checks every time, otherwise at most once every two days
		if ("1".equals(this.activity.updatePre.getString("update_type", "0"))) {
			this.activity.checkUpdateRequest();
			// The timestamp is written right after checkUpdateRequest returns, without looking at
			// any result of the request.
			this.activity.updatePre.edit().putLong("last_check_time", System.currentTimeMillis()).apply();
		} else {
			long l = this.activity.updatePre.getLong("last_check_time", 0L);
			// The window is 1000*60*60*24*2 = 172,800,000 ms, which fits in an int. A never-set
			// last_check_time of 0 makes the gap huge, so the first run always checks.
			if (1000 * 60 * 60 * 24 * 2 < System.currentTimeMillis() - l) {
				this.activity.checkUpdateRequest();
				this.activity.updatePre.edit().putLong("last_check_time", System.currentTimeMillis()).apply();
			}
		}
		
	}
}
