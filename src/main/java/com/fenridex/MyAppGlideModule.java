package com.fenridex;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide配置类
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
