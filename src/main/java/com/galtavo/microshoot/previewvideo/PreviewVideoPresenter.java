/*
 * Uploads the recorded video and its cover image, fetches the shooting category list, and sends
 * the publish request, reporting each outcome to the PreviewVideoView.View held in mView. Every
 * request hands its Disposable to addSubscription. Every observer callback shown returns early
 * when mView.isFinish() is true, so a closed screen receives no results. Both uploads go through
 * CommonApi's uploadFile as a multipart part named file_stream, plus a string map whose type field
 * is mp4 or pic. The category and publish calls go through MicrosShootService with
 * TransformUtils.defaultSchedulers applied.
 */
package com.galtavo.microshoot.previewvideo;

import android.text.TextUtils;

import com.zhuge.common.api.CommonApi;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.VideoEntity;
import com.zhuge.common.network.ProgressRequestBody;
import com.zhuge.common.network.UploadCallbacks;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.microshoot.bean.VideoCategoryEntity;
import com.galtavo.microshoot.network.MicrosShootService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PreviewVideoPresenter extends AbstractBasePresenter<PreviewVideoView.View> {

  /**
   * 上传视频
   */
  public void uploadVideo(final String filePath,
      final int videoWidth, final int videoHeight) {
    final File file = new File(filePath);
    // Wraps the file so percentages reported while the body is written are forwarded to the view;
    // the upload's outcome reaches the view only through the observer below, not through these
    // callbacks.
    ProgressRequestBody requestFile = new ProgressRequestBody(file, "multipart/form-data",
        new UploadCallbacks() {
          @Override
          public void onProgressUpdate(int percentage) {
            mView.onProgressUpdate(percentage);
          }

          @Override
          public void onError() {

          }

          @Override
          public void onFinish() {
          }
        });
    // MultipartBody.Part is used to send also the actual file name
    MultipartBody.Part body = MultipartBody.Part.createFormData("file_stream",
        file.getName(), requestFile);
    //文件请求参数
    HashMap<String, String> map = new HashMap<>();
    // Request fields: type selects video handling and mp4_watermark is set to 1. The dimensions
    // are sent as decimal strings, e.g. a width of 720 and a height of 1280 become "720" and
    // "1280".
    map.put("type", "mp4");
    map.put("mp4_watermark", "1");
    map.put("mp4_width", String.valueOf(videoWidth));
    map.put("mp4_height", String.valueOf(videoHeight));

    CommonApi.getInstance().uploadFile(body, map).subscribe(
        new ExceptionObserver<VideoEntity.DataBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onNext(VideoEntity.DataBean value) {
            if (mView.isFinish()) {
              return;
            }
            // Success needs both a non-null result and a non-empty target URL; a null value or
            // empty URL is reported as a failure, so each emission yields exactly one of the two
            // view calls.
            if (value != null && !TextUtils.isEmpty(value.getTarget_url())) {
              mView.uploadVideoSuccess(value.getTarget_url());
            } else {
              mView.uploadVideoFailed();
            }
          }

          @Override
          protected void onError(ApiException e) {
            if (mView.isFinish()) {
              return;
            }
            mView.uploadVideoFailed();
          }
        });
  }

  /**
   * 上传封面图片
   */
  public void updatePic(String filePath) {
    // create RequestBody instance from file
    File file = new File(filePath);
    // Plain request body with no progress tracking, unlike the video upload.
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // MultipartBody.Part is used to send also the actual file name
    MultipartBody.Part body = MultipartBody.Part.createFormData("file_stream", file.getName(),
        requestFile);

    //文件请求参数
    HashMap<String, String> map = new HashMap<>();
    // Only the type field is sent for images; no size or watermark fields.
    map.put("type", "pic");

    CommonApi.getInstance().uploadFile(body, map).subscribe(
        new ExceptionObserver<VideoEntity.DataBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onNext(VideoEntity.DataBean value) {
            if (mView.isFinish()) {
              return;
            }
            if (value != null && !TextUtils.isEmpty(value.getTarget_url())) {
              // The fixed suffix is appended directly to the returned URL, e.g. a target URL "abc"
              // is passed on as "abc!original.jpg".
              mView.uploadImgSuccess(String.format("%s%s", value.getTarget_url(), "!original.jpg"));
            } else {
              mView.uploadImgFailed();
            }
          }

          @Override
          protected void onError(ApiException e) {
            if (mView.isFinish()) {
              return;
            }
            mView.uploadImgFailed();
          }
        });
  }

  /**
   * 获取拍摄视频分类列表
   */
  public void getVideoCategoryList() {
    RetrofitManager.getInstance().create(MicrosShootService.class).getVideoCategoryList()
        .compose(TransformUtils.defaultSchedulers())
        .subscribe(new ExceptionObserver<List<VideoCategoryEntity>>() {
          @Override
          protected void onError(ApiException e) {
            if (mView.isFinish()) {
              return;
            }
            // Failure is signalled by passing null instead of a list, so the view must treat null
            // as an error.
            mView.getVideoCategoryListResult(null);
          }

          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onNext(List<VideoCategoryEntity> value) {
            if (mView.isFinish()) {
              return;
            }
            // The list is forwarded unchanged, including when it is empty.
            mView.getVideoCategoryListResult(value);
          }
        });
  }

  /**
   * 关联并发布视频
   */
  public void relationVideo(Map<String, Object> map) {
    // The caller builds the whole publish map; it is sent as given.
    RetrofitManager.getInstance().create(MicrosShootService.class).relationVideo(map)
        .compose(TransformUtils.defaultSchedulers())
        .subscribe(new ExceptionObserver<VideoCategoryEntity>() {
          @Override
          protected void onError(ApiException e) {
            if (mView.isFinish()) {
              return;
            }
            // Fallback used when the exception or its display message is null or empty.
            String message = "视频发布失败";
            if (e != null && !TextUtils.isEmpty(e.getDisplayMessage())) {
              message = e.getDisplayMessage();
            }
            // A non-null message tells the view the publish failed.
            mView.relationVideoResult(message);
          }

          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onNext(VideoCategoryEntity value) {
            if (mView.isFinish()) {
              return;
            }
            // Null tells the view the publish succeeded; the response body itself is ignored.
            mView.relationVideoResult(null);
          }
        });
  }
}
