/*
 * Plain holder pairing an image url with a path and an update time, with no checks.
 */
package com.netease.leihuo.tracker.meta;

public class ImageCache {
    private String url;
    private String path;
    /**
     * updateTime is a boxed Long, so getUpdateTime returns null until set, and unboxing that null
     * throws NullPointerException.
     */
    private Long updateTime;

    public String getPath() {
        return path;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
