/*
 * Builds paths under the app's internal files directory. getDiskCacheRootDir supplies the root,
 * getDiskCacheDir adds a named subfolder and creates it if absent, and the log helpers use a
 * subfolder named after ConsoleMessage.MessageLevel.LOG.
 */
package com.rensanex.devicecenter.util;

import android.webkit.ConsoleMessage;

import com.rensanex.devicecenter.context.ApplicationProvider;

import java.io.File;

public class FileUtil
{
	private static final String TAG = "FileUtil";

	public static String getLogDir()
	{
		return getDiskCacheDir(String.valueOf(ConsoleMessage.MessageLevel.LOG));
	}

	public static String getLogFilePath(String fileName)
	{
		return getLogDir() + File.separator + fileName;
	}

	public static String getDiskCacheDir(String uniqueName)
	{
		String path = String.format("%s/%s/", getDiskCacheRootDir(), uniqueName);
		final File dir = new File(path);
		if (!dir.exists() && dir.mkdirs())
		{
			LogUtil.i(TAG, "dir mkdirs success->" + path);
		}
		// File drops the trailing slash, so "root/LOG/" comes back as "root/LOG"; getLogFilePath
		// therefore adds File.separator itself.
		return dir.getPath();
	}

	public static String getDiskCacheRootDir()
	{
		File dir = ApplicationProvider.context.getFilesDir();
		if (dir == null)
		{
			throw new IllegalArgumentException("disk is invalid");
		}
		return dir.getPath();
	}
}
