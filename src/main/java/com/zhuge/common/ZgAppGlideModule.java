package com.zhuge.common;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * App 的 Glide 模块，Glide 的注解处理器据此生成 GlideApp / GlideOptions。
 */
@GlideModule
public final class ZgAppGlideModule extends AppGlideModule {
}
