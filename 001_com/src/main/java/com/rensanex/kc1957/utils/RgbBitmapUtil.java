/*
 * Maps RGB colours to coordinates on the image R.drawable.rgb_color, so a light's colour can be
 * shown as a point. init fills a lookup from each pixel's snapped colour to its coordinate.
 * getPointToColor reads that lookup exactly, or by the nearest colour within a tolerance.
 * updateRgbColor takes a device's current RGB state from KnxManager, undoes brightness scaling
 * with reverseColor, finds the point, and writes the colour and position into the list that Hawk
 * persists under "RGB_LIST_DATA". init must run before any lookup, or every lookup finds nothing.
 */
package com.rensanex.kc1957.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RgbBitmapUtil {
    private static final String TAG = "RgbBitmapUtil";

    // 定义一个映射表来存储色彩和坐标的关系
    private Map<Integer, Point> colorToCoordinateMap = new HashMap<>();

    private static RgbBitmapUtil mInstance;

    /**
     * Lazily creates the single shared instance that updateRgbColor also uses.
     */
    public static RgbBitmapUtil getInstance() {
        if (mInstance == null) {
            synchronized (RgbBitmapUtil.class) {
                if (mInstance == null) {
                    mInstance = new RgbBitmapUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * The map is not cleared, so repeated calls overwrite equal keys and keep the rest.
     */
    public void init(Context content) {
        // 从资源中获取图片
        Bitmap bitmap = BitmapFactory.decodeResource(content.getResources(), R.drawable.rgb_color);
        // 遍历图片的每个像素
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {

                // 获取当前像素的色彩值
                int color = bitmap.getPixel(x, y);
                // Snapping here gives near-saturated and near-zero channels the same key that
                // reverseColor produces for lookups.
                int sendColor = getSendColor(color);

                // 将坐标和色彩值存入映射表
                colorToCoordinateMap.put(sendColor, new Point(x, y));
            }
        }
    }

    /**
     * 根据设置颜色显示坐标点
     */
    public Point getPointToColor(int color) {
        // 获取指定色彩对应的坐标
        Point coordinate = colorToCoordinateMap.get(color);

        // 输出结果
        if (coordinate != null) {
            return coordinate;
        } else {
            return null;
        }

    }

    /**
     * 根据设置颜色显示坐标点，找不到时在容差范围内查找最接近的颜色
     */
    public Point getPointToColor(int color, int tolerance) {
        // 获取指定色彩对应的坐标
        Point coordinate = getPointToColor(color);

        // 输出结果
        if (coordinate != null) {
            Log.d(TAG, "getPointToColor: search color exist...");
            return coordinate;
        } else {
            Point closestPoint = null;
            int minColorDifference = Integer.MAX_VALUE;

            for (Map.Entry<Integer, Point> entry : colorToCoordinateMap.entrySet()) {
                int mapColor = entry.getKey();
                Point point = entry.getValue();

                int redDiff = Color.red(mapColor) - Color.red(color);
                int greenDiff = Color.green(mapColor) - Color.green(color);
                int blueDiff = Color.blue(mapColor) - Color.blue(color);

                // 计算色彩差距
                int colorDifference = redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff;

                int edgeValue = tolerance * tolerance;

                if (colorDifference <= edgeValue && colorDifference < minColorDifference) {
                    minColorDifference = colorDifference;
                    closestPoint = point;
                    Log.d(TAG, "getPointToColor: search similar colors , colorDifference " + colorDifference + " tolerance " + edgeValue);
                }
            }
            return closestPoint;
        }
    }

    public void updateRgbColor(String deviceCode) {
        RGBBean rgbBean = KnxUtils.getSpecificRBGBean(KnxManager.getRgbBeans(), deviceCode);
        if (rgbBean != null) {
            List<RGBBean> rgbLightDataBeans = Hawk.get("RGB_LIST_DATA", null);
            if (rgbLightDataBeans == null) return;
            for (int i = 0; i < rgbLightDataBeans.size(); i++) {
                if (rgbLightDataBeans.get(i).getUid().equals(deviceCode)) {
                    rgbLightDataBeans.get(i).setA01(rgbBean.getA01());
                    rgbLightDataBeans.get(i).setA02(rgbBean.getA02());
                    rgbLightDataBeans.get(i).setA03(rgbBean.getA03());
                    rgbLightDataBeans.get(i).setRgb_x(rgbBean.getRgb_x());
                    rgbLightDataBeans.get(i).setRgb_y(rgbBean.getRgb_y());
                    // A01 is parsed as a decimal colour integer, and rgb_progress is the
                    // brightness percentage that reverseColor divides out.
                    Point point = RgbBitmapUtil.getInstance().getPointToColor(reverseColor(Integer.parseInt(rgbBean.getA01()), rgbLightDataBeans.get(i).getRgb_progress()), 30);
                    if (point != null) {
                        // 调整坐标，考虑半径
                        int adjustedX = Math.max(0, Math.min(point.x - 5, 200));
                        int adjustedY = Math.max(0, Math.min(point.y - 5, 200));
                        rgbLightDataBeans.get(i).setRgb_x(adjustedX);
                        rgbLightDataBeans.get(i).setRgb_y(adjustedY);
                    }
                    // Only the first entry with a matching uid is updated.
                    break;
                }
            }
            // The list is saved back even when no uid matched.
            Hawk.put("RGB_LIST_DATA", rgbLightDataBeans);
        }
    }

    /**
     * 计算颜色所占比例
     *
     * @param color
     * @return 占比最大的颜色分量的百分比
     */
    public int getMaxPercentageColor(int color) {
        int redValue = (color >> 16) & 0xFF;
        int greenValue = (color >> 8) & 0xFF;
        int blueValue = color & 0xFF;

        Log.d(TAG, "getSendColor Red: " + redValue);
        Log.d(TAG, "getSendColor Green: " + greenValue);
        Log.d(TAG, "getSendColor Blue: " + blueValue);

        float redPercentage = (redValue / 255.0f) * 100;
        float greenPercentage = (greenValue / 255.0f) * 100;
        float bluePercentage = (blueValue / 255.0f) * 100;

        // 找到最大占比的颜色
        float maxPercentage = 0;
        if (redPercentage > maxPercentage) {
            maxPercentage = redPercentage;
        }
        if (greenPercentage > maxPercentage) {
            maxPercentage = greenPercentage;
        }
        if (bluePercentage > maxPercentage) {
            maxPercentage = bluePercentage;
        }
        // Rounds to one decimal and then to a whole percent; blue 128 gives 50.196, then 502 / 10
        // = 50.2, then 50. The result lies in 0..100, and black gives 0.
        int roundedPercentage = Math.round(Math.round(maxPercentage * 10) / 10.0f);
        Log.d(TAG, "getSendColor Color with Max Percentage: " + roundedPercentage);
        return roundedPercentage;
    }

    /**
     * 颜色还原,亮度不同显示的颜色不同
     *
     * @param color
     * @param percentage
     * @return
     */
    private int reverseColor(int color, int percentage) {
        // Dividing by the brightness fraction scales channels back up: at 50, a red of 100 becomes
        // 200. Any result of 240 or more, including values above 255, is snapped to 255 below.
        float percentageFloat = percentage / 100.0f;

        int redValue = Math.round(((color >> 16) & 0xFF) / percentageFloat);
        int greenValue = Math.round(((color >> 8) & 0xFF) / percentageFloat);
        int blueValue = Math.round((color & 0xFF) / percentageFloat);

        // Uses the same thresholds as getSendColor, so the result can equal a key built by init.
        if (redValue >= 240) {
            redValue = 255;
        }
        if (redValue <= 30) {
            redValue = 0;
        }
        if (greenValue >= 240) {
            greenValue = 255;
        }
        if (greenValue <= 30) {
            greenValue = 0;
        }
        if (blueValue >= 240) {
            blueValue = 255;
        }
        if (blueValue <= 30) {
            blueValue = 0;
        }

        return (redValue << 16) + (greenValue << 8) + blueValue;
    }

    /**
     * 颜色过滤,亮度不同显示的颜色不同
     *
     * @param color
     * @return
     */
    private int getSendColor(int color) {
        // Alpha is dropped. Each channel of 240 or more becomes 255 and each of 30 or less becomes
        // 0, so (245, 20, 128) becomes 0xFF0080.
        int redValue = (color & 0x00FF0000) >> 16;
        int greenValue = (color & 0x0000FF00) >> 8;
        int blueValue = (color & 0x000000FF) >> 0;
        if (redValue >= 240) {
            redValue = 255;
        }
        if (redValue <= 30) {
            redValue = 0;
        }
        if (greenValue >= 240) {
            greenValue = 255;
        }
        if (greenValue <= 30) {
            greenValue = 0;
        }
        if (blueValue >= 240) {
            blueValue = 255;
        }
        if (blueValue <= 30) {
            blueValue = 0;
        }

        return (redValue << 16) + (greenValue << 8) + blueValue;
    }

}
