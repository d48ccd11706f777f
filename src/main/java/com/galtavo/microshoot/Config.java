/*
 * Builds file paths under the app's external files directory for recorded, merged and downloaded
 * videos. Every path except VIDEO_HOUSE_VIDEO_FILE_PATH is final and fixed when the class is first
 * loaded, so the timestamps in VIDEO_VIDEO_FILE_PATH and VIDEO_VIDEO_FILE_PATHS stay the same for
 * the whole process.
 */
package com.galtavo.microshoot;

import com.zhuge.common.app.App;

import java.io.File;

public class Config {
    public static final String BASE_DIR = App.getApp().getExternalFilesDir(null) + File.separator;
    public static final String VIDEO_STORAGE_DIR = BASE_DIR + "RecordVideo/";//录制视频文件存放路径
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR +"record.mp4";//录制单个视频存放路径

    public static final String VIDEO_DIVIDE_FILE_PATH = VIDEO_STORAGE_DIR +"merge_pic.mp4";//图片合成视频存放路径
    public static String VIDEO_HOUSE_VIDEO_FILE_PATH;
    // 按时间戳生成路径并记录到 VIDEO_HOUSE_VIDEO_FILE_PATH
    public static String getVideoHouseVideoFilePath(long time) {
        // Overwrites the shared static field on each call, e.g. time 1700 gives
        // RecordVideo/merge_house_video1700.mp4; anyone reading the field sees the most recent
        // call.
        VIDEO_HOUSE_VIDEO_FILE_PATH = VIDEO_STORAGE_DIR + "merge_house_video" + time + ".mp4";
        return VIDEO_HOUSE_VIDEO_FILE_PATH;
    }
    public static final String VIDEO_HOUSE_IMG_FILE_PATH = VIDEO_STORAGE_DIR +"merge_house_pic.mp4";//图片合成视频存放路径
    public static final String VIDEO_VIDEO_FILE_PATH = VIDEO_STORAGE_DIR +"zhuge_video_merge"+System.currentTimeMillis()+".mp4";//视频拼接存放路径
    public static final String VIDEO_VIDEO_FILE_PATHS = VIDEO_STORAGE_DIR +"zhuge_video_"+System.currentTimeMillis()+".mp4";//视频拼接存放路径

    public static final String VIDEO_DOWNLOAD_DIR = BASE_DIR + "Download/";//下载文件存放的地址

}
