/*
 * When run, tells the StartAnimationActivity in this$0 to shrink its gif_end_img view through
 * logoScaleToSmall.
 */
package com.valmeza.activity;

class StartAnimationActivity$1 implements Runnable {
    final /* synthetic */ StartAnimationActivity this$0;

    StartAnimationActivity$1(StartAnimationActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        this.this$0.logoScaleToSmall(this.this$0.gif_end_img);
    }
}
