/*
 * Hardware-side video control that VideoServer delegates to for mode, night threshold, brightness
 * reading and fill light.
 */
package com.rensanex.general.video;

public interface IVideoControl {
	
	   public int setVideoModel(int mode);
	   public int getVideoModel();
	   public int setVideoNightThreshold(int value);
	   public int getVideoNightThreshold();
	   
	   public int getBrightness();
	   
	   public void flashLightControl(boolean state);
}
