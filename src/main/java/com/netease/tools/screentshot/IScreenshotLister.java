package com.netease.tools.screentshot;

//截屏监听接口
public interface IScreenshotLister {

    /**
     * 用户截图
     * @param path 文件路径
     */
    public void OnUserScreenShot(final String path);

}
