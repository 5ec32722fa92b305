package com.fenridex;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide配置类
 */
public final class MyAppGlideModule extends AppGlideModule {
}
