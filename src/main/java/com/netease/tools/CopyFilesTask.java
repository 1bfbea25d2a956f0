/*
 * Copies asset files to destination paths on a background thread, pairing each source with the
 * destination at the same index. Instead of callbacks, progress and outcome go into two public
 * fields that callers poll. The arrays are checked for null and equal length before any file is
 * touched.
 */
package com.netease.tools;

import android.os.AsyncTask;

import java.io.IOException;

class CopyFilesTask extends AsyncTask<String[], Float, String> {
    public String result = null;
    public float progress = 0.0f;

    @Override
    protected void onPreExecute() {
        CommonUtil.LogInfo("Begin copying files task...");
    }

    @Override
    protected String doInBackground(String[]... params) {
        String[] oSourceLocations = params[0];
        String[] oDestLocations = params[1];
        if (oSourceLocations == null)
            return "Source files is null!";

        if (oDestLocations == null)
            return "Dest files is null!";

        if (oSourceLocations.length != oDestLocations.length)
            return "Source files doesn't match dest files";

        int iMax = oSourceLocations.length;
        int iIndex = 0;
        for(String sSource : oSourceLocations) {
            try {
                String sDest = oDestLocations[iIndex];
                CommonUtil.LogInfo("copy file: " + sSource + " to " + sDest);
                Utility.CopyFileFromAssetsTo(sSource, sDest);
                // Progress counts finished files, so with 4 files it reads 0.25, 0.5, 0.75 and
                // 1.0; empty arrays publish nothing and leave it at 0.
                publishProgress(((float)iIndex + 1) / iMax);
            } catch (IOException e) {
                // The first failing file stops the copy; files already copied stay in place.
                return e.toString();
            }
            iIndex++;
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Float... progress) {
        this.progress = progress[0];
    }

    @Override
    protected void onPostExecute(String result) {
        this.result = result;
        // Null means success; on an error text progress becomes -1 so pollers can tell failure
        // from a copy still running.
        if (result != null)
            this.progress = -1.0f;
    }
}
