/*
 * Holds picked media in static fields shared by the photo screens; the lists live as long as the
 * process and belong to no activity instance.
 */
package com.zhuge.common.activity;

import java.util.List;

/**
 * 会话中选图/拍照的数据：拍照插件把照片放进 PicItemHolder，MyPicturePreviewActivity 从这里读取并预览。
 */
public class MyPictureSelectorActivity {

    public static class MediaItem {
        /*本地文件路径*/
        public String uri;
        /*1 图片*/
        public int mediaType;
    }

    public static class PicItemHolder {
        public static List<MediaItem> itemList;
        /*已选中的图片，null 表示全部待发送*/
        public static List<MediaItem> itemSelectedList;
    }
}
