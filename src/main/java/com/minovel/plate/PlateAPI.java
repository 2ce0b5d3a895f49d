/*
 * Loads the AndroidPlate native library when the class is loaded and hands out one engine
 * instance. init copies a license file from assets into the cache directory, passes its path to
 * native initialisation and records success in a static flag, so later init calls return 0 at
 * once; recognition, region, result and image-saving calls are native methods used after that.
 * release uninitialises the native side and clears the singleton, so the next getInstance builds a
 * new object.
 */
package com.minovel.plate;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 车牌识别引擎接口类
 */
public class PlateAPI {
	static{
		System.loadLibrary("AndroidPlate");
	}

	private static PlateAPI instance;
	
	private static boolean initialized;
	
	/**
	 * -10 is what init returns when it has not reached native initialisation, for example on a
	 * call made after release cleared the instance.
	 */
	private int initCode = -10; //车牌模块初始化代码
	/**
	 * 返回车牌识别引擎类的单例
	 * @return
	 */
	public static PlateAPI getInstance(){
		synchronized (PlateAPI.class) {
			if (instance == null) {
				instance = new PlateAPI();
			}
		}
		return instance;
	}
	
	/**
	 * 引擎初始化函数
	 * @param context Android程序上下文
	 * @return
	 */
	public int init(Context context, String licensefile, int workmode){
		// Only a successful native init sets the flag, so a failed call tries again in full the
		// next time.
		if (!initialized && instance!=null) {
			copyAssetToCache(context, licensefile);
			String sdCardPath = new File(context.getCacheDir(), licensefile).getAbsoluteFile().toString();
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			// The config name is the license file name up to its first dot, split as a regex on a
			// literal dot: "plate.lic" gives "plate".
			String[] str = licensefile.split("\\."); 
			initCode = instance.ETInitPlateKernal("", sdCardPath, str[0], 6, workmode, tm, context);
			if (initCode == 0) {
				initialized = true;
			}
		}else if (initialized && instance!=null) {
			return 0;
		}
		return initCode;
	}

	/**
	 * 释放引擎资源
	 */
	public void release(){
		if (instance != null) {
			instance.ETUnInitPlateKernal();
			instance=null;
			initialized = false;
		}
	}
	
	/**
	 *  设置感兴趣区域
	 */
	public native void ETSetPlateROI(int[] plateRoi,int w, int h);
	/**
	 * 车牌识别函数
	 * @param nv21data 图片信息
	 * @param w 图片宽
	 * @param h 图片高
	 * @param result 结果信息
	 * @return 0 表示识别成功
	 */
	public native int RecognizePlateNV21(byte nv21data[],int format,int w, int h,char[] result,int resultsize, int[] plateOut);
	
	/**
	 * 获取识别结果：传入0获取车牌号，传入1获取车牌颜色
	 */
	public native String GetRecogResult(int type);
	
	/**
	 * 保存识别图片，type 0 为整图，1 为感兴趣区域图
	 */
	public native int SavePlateImg(String strFilePath,int type);

	/**
	 * 返回识别的结束时间
	 */
	public native String GetEndTime();
	
	private native int ETInitPlateKernal(String employeeid,String licensefile,String cfgfile,int camertype,int intelevel,TelephonyManager tm,Context ctx);
	private native void ETUnInitPlateKernal();
	/**
	 * Deletes any previous copy, then streams the asset into the cache directory in 1 KB chunks;
	 * exceptions are only printed, so native init still receives the path afterwards.
	 */
	private void copyAssetToCache(Context context, String fileName){
		OutputStream myOutput = null;
		InputStream myInput = null;
		File file = new File(context.getCacheDir(), fileName);
		if(file.exists()){
			file.delete();
		}
		try {
            myInput = context.getAssets().open(fileName);
            myOutput = new FileOutputStream(file);

            byte[] buffer = new byte[1024];

            int length;

            while ((length = myInput.read(buffer)) > 0)
            {
                myOutput.write(buffer, 0, length);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The input opens before the output, so a non-null output always comes with a non-null
            // input and this nesting closes both.
            if (myInput != null)
            {
                try
                {
                    if (myOutput != null)
                    {
                        myOutput.flush();
                        myOutput.close();
                    }
                    myInput.close();
                }
                catch (IOException e)
                {
                    e.fillInStackTrace();
                }

            }
        }
        
	}
}
