// Stand-in for the crash report SDK's report: the params and the file that a post sends.
package com.netease.androidcrashhandler;

import java.util.Map;
import java.util.TreeMap;

public class MyPostEntity {
    private final Map<String, String> params = new TreeMap<>();
    private String filePath;
    private String fileName;
    private String fileType;

    public void setParam(String key, String value) {
        setParam(key, value, true);
    }

    public void setParam(String key, String value, boolean encode) {
        params.put(key, value);
    }

    public void setFile(String path, String name, String type) {
        filePath = path;
        fileName = name;
        fileType = type;
    }

    @Override
    public String toString() {
        return "params=" + params + " file=" + fileName + " (" + filePath + ", " + fileType + ")";
    }
}
