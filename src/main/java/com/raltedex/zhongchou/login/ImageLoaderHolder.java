/*
 * Returns the Universal Image Loader singleton and sets it up on the first call. The setup gives
 * it a 4 MB LRU memory cache, an unbounded disk cache in an images folder under the app cache dir,
 * and default options that cache in both. The method is synchronized so two first calls cannot
 * both run init.
 */
package com.raltedex.zhongchou.login;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.raltedex.zhongchou.app.App;

import java.io.File;

/**
 * The app's one image loader, configured on first use with a memory cache and a disk cache that
 * every displayImage call uses.
 */
public class ImageLoaderHolder
{
	/**
	 * 4 * 1024 * 1024 bytes, which is 4 MB; this caps the LRU memory cache.
	 */
	private static final int MEMORY_CACHE_SIZE = 4 * 1024 * 1024;

	public static synchronized ImageLoader getImageLoader()
	{
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Setup runs only while the loader is uninitialised, so later changes to these settings
		// have no effect once a process has called this.
		if (!imageLoader.isInited())
		{
			App app = App.getInstance();
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.build();
			ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(app)
					.memoryCache(new LruMemoryCache(MEMORY_CACHE_SIZE))
					.diskCache(new UnlimitedDiskCache(new File(app.getCacheDir(), "images")))
					.defaultDisplayImageOptions(options)
					.build();
			imageLoader.init(configuration);
		}
		return imageLoader;
	}
}
