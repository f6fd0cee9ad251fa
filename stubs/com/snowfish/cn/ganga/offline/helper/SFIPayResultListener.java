/*
 * Stand-in for the pay SDK's result listener, which no registry serves. Left out of the jar.
 */
package com.snowfish.cn.ganga.offline.helper;

public interface SFIPayResultListener {
    void onCanceled(String code);

    void onFailed(String code);

    void onSuccess(String data);
}
