package com.brimeno.qrcode.callback;

import com.brimeno.qrcode.model.Version;

/**
 * 版本更新回调
 */
public interface VersionUpdateCallBack {

    /**
     * have new version?
     *
     * @param exist        exist
     * @param versionModel versionModel
     */
    void hasNewVersion(boolean exist, Version versionModel);

    /**
     * Called when the version check fails, instead of hasNewVersion.
     */
    void versionError(Exception e);
}
