/*
 * Declares the recording view contract, able to stop and start recording, plus an empty presenter
 * interface.
 */
package com.galtavo.microshoot.recordVideo;

import com.zhuge.common.base.BaseView;

public interface RecordVideoContract {
    interface View extends BaseView {

        /*
         * @describe 停止录像
         */
        void stopRecord();

        /*
         * @describe 开始录像
         */
        void recording();
    }

    interface Presenter {
    }
}
