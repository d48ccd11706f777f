/*
 * Animates a fling on a WheelView one step per run. Each run moves the wheel's scroll offset by
 * the current velocity and then slows it by 20. Once the speed is small enough, the task cancels
 * itself and asks the wheel to settle. When the wheel does not loop, the offset is clamped between
 * the first and last item.
 */
package com.valmeza.widget.wheelview;

import java.util.TimerTask;

/**
 * 惯性滚动
 */
final class InertiaTimerTask extends TimerTask {
    final float velocityY;//速度
    final WheelView wheelView;
    float currentVelocity;


    InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocityY = velocityY;
        // 未初始化标记
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // Only on the first run the fling speed is capped at 2000 either way, so 3000 starts
            // at 2000 and -500 stays -500.
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }

        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            // 平滑滚动到位
            wheelView.handler.sendEmptyMessage(WheelView.MSG_SETTLE);
            return;
        }
        // A velocity of 2000 moves 20 px this run; any speed below 100 in size truncates to a zero
        // move.
        int dy = (int) ((currentVelocity * 10F) / 1000F);
        wheelView.totalScrollY -= dy;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.getItemHeightOuter();
            int top = (int) ((-wheelView.initPosition) * itemHeight);
            // With initPosition 2, 5 items and an item height of 50, top is -100 and bottom is
            // 100.
            int bottom = (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight);

            if (wheelView.totalScrollY <= top) {
                // Hitting an edge pins the offset there and sets a speed of 40, which the step
                // below cuts to 20, so the next run settles.
                currentVelocity = 40F;
                wheelView.totalScrollY = top;
            } else if (wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = bottom;
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F)
            currentVelocity += 20F;
        else
            currentVelocity -= 20F;
        // 重绘
        wheelView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
