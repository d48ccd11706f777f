/*
 * Declares the callbacks PreviewVideoPresenter uses to push upload progress, upload results, the
 * category list and the publish result to the preview screen.
 */
package com.galtavo.microshoot.previewvideo;

import com.zhuge.common.base.BaseView;
import com.galtavo.microshoot.bean.VideoCategoryEntity;

import java.util.List;

/**
 * 视频预览 View
 */
public class PreviewVideoView {
  /**
   * The outer class only namespaces this interface. getVideoCategoryListResult receives null on
   * failure, and relationVideoResult receives null on success or error text otherwise.
   */
  interface View extends BaseView {

    /**
     * 进度更新
     */
    void onProgressUpdate(int percentage);

    /**
     * 文件上传成功
     */
    void uploadVideoSuccess(String fileUrl);

    /**
     * 文件上传失败
     */
    void uploadVideoFailed();

    /**
     * 文件上传成功
     */
    void uploadImgSuccess(String fileUrl);

    /**
     * 文件上传失败
     */
    void uploadImgFailed();

    /**
     * 获取拍摄视频分类列表返回结果
     */
    void getVideoCategoryListResult(List<VideoCategoryEntity> categoryList);

    /**
     * 视频关联结果
     */
    void relationVideoResult(String message);
  }
}
