/*
 * Declares a Retrofit endpoint that uploads one image file as a multipart POST under the CMS path
 * prefix and emits the wrapped server result as an RxJava Observable.
 */
package com.valmeza.net;

import com.zhuge.common.entity.UploadImgBean;
import com.zhuge.net.bean.Result;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AppService {

    String CMS_VERSION = "/newhouse/api/v2";

    /** 上传单张图片文件 */
    @Multipart
    @Headers("Domain-Name: zhuge")
    @POST(CMS_VERSION + "/file/upload")
    Observable<Result<UploadImgBean>> fileUpload(@Part MultipartBody.Part file);

}
