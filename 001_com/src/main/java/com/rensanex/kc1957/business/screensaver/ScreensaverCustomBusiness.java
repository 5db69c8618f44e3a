/*
 * Keeps up to three user-chosen screensaver pictures copied into a private screenSaver folder,
 * with their paths saved as a JSON list in settings. A new picture is copied on a pool thread, and
 * the oldest cached files are evicted first to make room. After each change, the list and a
 * SCREEN_BACKGROUND value are written back and the registered IOnPictureClick is notified. That
 * stored value is the list position plus LIST_MAX, which getCurrenScreensaver reverses to find the
 * active picture.
 */
package com.rensanex.kc1957.business.screensaver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.utils.FileUtils;
import com.rensanex.kc1957.utils.ThreadPoolManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedList;

public class ScreensaverCustomBusiness {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile ScreensaverCustomBusiness instance;
    private LinkedList<String> pictureList;
    private File screenCachePath;
    private final int LIST_MAX=3;
    private IOnPictureClick onPictureClick;

    private ScreensaverCustomBusiness() {
        initPictureDir();
        String temp = SettingBusiness.getInstance().readSettingItem("SCREEN_BACKGROUND_PATH_LIST");
        Type type = new TypeToken<LinkedList<String>>() {
        }.getType();
        // Restores the saved path list; when parsing yields null an empty list is used instead.
        pictureList = new Gson().fromJson(temp,type);
        if(pictureList==null){
            pictureList = new LinkedList<String>();
        }
    }
    public static ScreensaverCustomBusiness getInstance(){
        if(instance==null){
            synchronized (ScreensaverCustomBusiness.class){
                if(instance==null){
                    instance = new ScreensaverCustomBusiness();
                }
            }
        }
        return instance;
    }

    public void setOnPictureClick(IOnPictureClick onPictureClick) {
        this.onPictureClick = onPictureClick;
    }

    public String getCurrenScreensaver(){
        String currentItem = SettingBusiness.getInstance().readSettingItem("SCREEN_BACKGROUND");
        // The setting value minus LIST_MAX is the list index, so value 5 with three pictures
        // selects index 2; a non-numeric value makes parseInt throw.
        if (Integer.parseInt(currentItem)-LIST_MAX>=pictureList.size()){
            return "";
        }else{
            return pictureList.get(Integer.parseInt(currentItem)-LIST_MAX);
        }
    }

    public LinkedList<String> getPictureList(){
        // Returns the live list that the pool thread edits, not a copy.
        return pictureList;
    }

    public void addNewPicture(String path){
        //从外部选择一张图以后，拷贝到缓存文件夹下
        //如果此时缓存文件夹内的图片超过了3张，需要删除最前边所选图
        //回调通知界面刷新
        ThreadPoolManager.getInstance().execute(() -> {
            // Recreated here because deleteAll may have removed the folder.
            initPictureDir();
            File orgin=new File(path);
            File target=new File(screenCachePath,orgin.getName());
            // Re-adding a picture that is already cached only moves its path to the end, the
            // newest slot, without copying it again.
            if(target.exists()&&pictureList.contains(target.getPath())){
                pictureList.remove(target.getPath());
                pictureList.add(target.getPath());
                callback();
                return;
            }
            // Evicts the oldest entries and their files until a slot is free: with [a,b,c], adding
            // d removes a and gives [b,c,d].
            while (pictureList.size()>=LIST_MAX){
                File temp = new File(pictureList.removeFirst());
                if (temp.exists()) {
                    temp.delete();
                }
            }
            // If the copy fails, nothing is appended and the listener is not called.
            if(copyToCache(orgin,target)){
                pictureList.add(target.getPath());
                callback();
            }
        });
    }

    private void initPictureDir(){
        screenCachePath=new File(MyApp.getAppContext().getFilesDir(),"screenSaver");
        if(!screenCachePath.exists()){
            screenCachePath.mkdirs();
        }
    }

    private boolean copyToCache(File fin, File fout){
        try {
            // A failure here is only logged; FileOutputStream below creates or truncates the file
            // itself.
            fout.createNewFile();
        }catch (IOException e) {
            e.printStackTrace();
        }
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(fin));
            out = new BufferedOutputStream(new FileOutputStream(fout));
            byte[] bf = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1; true is returned only after the
            // final flush succeeds.
            while (true) {
                int n = in.read(bf, 0, bf.length);
                if (n == -1) {
                    break;
                }
                if (n > 0) {
                    out.write(bf, 0, n);
                }
            }
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    public void deleteAll(){
        // Removes the cached files only; pictureList and the stored settings keep their entries.
        FileUtils.deleteDirWihtFile(screenCachePath);
    }

    private void callback(){
        SettingBusiness.getInstance().setSettingItem("SCREEN_BACKGROUND_PATH_LIST",new Gson().toJson(pictureList));
        // Stores size+2, that is LIST_MAX plus the newest index, so the picture just added becomes
        // current: one picture stores 3, which maps back to index 0.
        SettingBusiness.getInstance().setSettingItem("SCREEN_BACKGROUND",String.valueOf(pictureList.size()+2));
        // Runs on the pool thread when reached from addNewPicture.
        if(onPictureClick!=null){
            onPictureClick.onPictureClick();

        }
    }
}
