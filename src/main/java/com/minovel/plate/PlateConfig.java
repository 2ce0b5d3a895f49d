/*
 * Holds fixed settings for licence-plate recognition and turns engine error codes into display
 * text.
 */
package com.minovel.plate;

import android.os.Environment;

/**
 * 车牌识别配置：识别图片的存储目录、是否保存图片，以及引擎错误码的说明
 */
public class PlateConfig {
	/**
	 * 识别图片存储目录（以 / 结尾，文件名直接拼在后面）
	 */
	public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/plate/";

	/**
	 * 识别成功后是否保存整图。识别结果只取车牌号，图片不再使用，所以默认不保存
	 */
	public static final boolean SAVE_FULL_IMAGE = false;

	/**
	 * 识别成功后是否保存感兴趣区域图
	 */
	public static final boolean SAVE_ROI_IMAGE = false;

	/**
	 * 引擎初始化错误码的说明；-10 是 PlateAPI 在引擎未初始化时返回的值
	 */
	public static String getErrorInfo(int errorCode) {
		// -3 and -10 share one message; any code not listed, such as -4, gets the unknown-error
		// text.
		switch (errorCode) {
			case 0:
				return "成功";
			case -1:
				return "授权文件无法读取";
			case -2:
				return "授权文件无效";
			case -3:
			case -10:
				return "识别引擎未初始化";
			default:
				return "未知错误";
		}
	}
}
