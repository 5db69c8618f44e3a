/*
 * Front for the file-transfer module: it reports fixed module metadata and forwards every transfer
 * call to the FileSendQueue and FileReceiveBusiness singletons. init creates the three singletons,
 * which starts FileSendQueue's worker thread. Queueing calls reach that queue, and receive
 * listeners go to FileReceiveBusiness.
 */
package com.rensanex.vdp.network_update;

import com.rensanex.general.upload.FileDataBean;

public class NetworkUpdateModule extends ModuleInfo {

    private final String moduleName="NetworkUpdateModule";
    private final String moduleVersion="NetworkUpdateModule_V1.00_20181219";
    private final String moduleDescribe="网络更新模块,提供与pc进行文件传输服务";
    private final String moduleReleaseLog="V1.00:初版";
    private final String moduleDependencies="1.ExTimer_V1.01_20181119.aar"+
            "2.protocol_V1.00_20181219.aar"+
            "3.ToolsUtils_V1.01_20181115.aar";

    public NetworkUpdateModule() {
    }

    private static volatile NetworkUpdateModule instance;//多线程访问

    /**
     * 返回对象实例
     */

    public static NetworkUpdateModule getInstance() {//getInstance方法前加同步
        if (instance == null) {
            synchronized (NetworkUpdateModule.class) {
                if (instance == null) {
                    instance = new NetworkUpdateModule();
                }
            }
        }
        return instance;
    }

    /**
     * 模块初始化
     */
    public void init(){
        // Without init, the first call that uses each singleton would create it, and the queue's
        // worker would start at that point.
        FileUploadBusiness.getInstance();
        FileReceiveBusiness.getInstance();
        FileSendQueue.getInstance();
    }

    /**
     * 添加文件接收监听器
     */
    public void addOnReceiveFileListener(OnReceiveFileListener onReceiveFileListener){
        FileReceiveBusiness.getInstance().addOnReceiveFileListener(onReceiveFileListener);
    }

    /**
     * 获取当前发送文件
     */
    public FileDataBean getCurrentFile(){
        return FileSendQueue.getInstance().getCurrentFile();
    }

    /**
     * 添加文件到更新序列中,需要启动更新才会进行到第一个
     */
    public void addFile(FileDataBean fileDataBean){
        // The file waits until startUploadFile or uploadFile wakes the worker.
        FileSendQueue.getInstance().addFile(fileDataBean);
    }

    /**
     * 从更新文件队列中删除文件
     */
    public void deleteFile(FileDataBean fileDataBean){
        FileSendQueue.getInstance().deleteFile(fileDataBean);
    }

    /**
     * 启动沿更新
     */
    public void startUploadFile(){
        // Wakes the worker, which starts the head file only if no transfer is in progress.
        FileSendQueue.getInstance().wakeWorker();
    }

    /**
     * 添加文件到更新队列中启动更新
     */
    public void uploadFile(FileDataBean fileDataBean){
        // Queues the file and wakes the worker in one locked step.
        FileSendQueue.getInstance().uploadFile(fileDataBean);
    }

    /**
     * 启动下一个文件更新
     * @param serialNo 发送完成的文件编号
     */
    public void nextFile(int serialNo){
        // A serial that does not match the current file still frees the queue, and the head file,
        // unless deleted, starts again.
        FileSendQueue.getInstance().nextFile(serialNo);
    }

    /**
     * Does nothing; the debug flag is ignored.
     */
    @Override
    public void enableModuleDebug(boolean isDebug) {

    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public String getModuleVersion() {
        return moduleVersion;
    }

    @Override
    public String getModuleDescribe() {
        return moduleDescribe;
    }

    @Override
    public String getModuleReleaseLog() {
        return moduleReleaseLog;
    }

    @Override
    public String getMoudleDependencies() {
        return moduleDependencies;
    }
}
