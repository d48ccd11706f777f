package com.valmeza.net;

import com.zhuge.common.entity.UploadImgBean;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app module's requests on AppService.
 */
public class AppApi {

    private static AppApi instance;

    public static AppApi getInstance() {
        if (instance == null) {
            instance = new AppApi();
        }
        return instance;
    }

    /**
     * Uploads one image as the form field "file[0]"; the result holds the stored image URLs.
     */
    public Observable<UploadImgBean> uploadHeadImage(File imgFile) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file[0]", imgFile.getName(), requestFile);
        return RetrofitManager.getInstance()
                .create(AppService.class)
                .fileUpload(body)
                .compose(TransformUtils.<UploadImgBean>defaultSchedulers());
    }
}
