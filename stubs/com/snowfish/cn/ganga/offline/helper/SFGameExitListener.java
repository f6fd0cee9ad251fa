/*
 * Stand-in for the pay SDK's exit listener, which no registry serves. Left out of the jar.
 */
package com.snowfish.cn.ganga.offline.helper;

public interface SFGameExitListener {
    void onGameExit(boolean exit);
}
