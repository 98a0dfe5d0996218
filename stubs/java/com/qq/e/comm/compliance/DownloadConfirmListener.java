/*
 * Stand-in for the GDT ad SDK's DownloadConfirmListener (not the real SDK): only the type of the
 * download-confirm hook the app may hand to SplashAD. The stand-in ads download nothing, so they
 * never call one.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
}
