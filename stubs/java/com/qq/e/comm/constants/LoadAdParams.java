/*
 * Stand-in for the GDT ad SDK's LoadAdParams (not the real SDK): the extra key/value pairs a
 * request would carry. The stand-in sends no request, so it drops them.
 */
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    public void setDevExtra(Map<String, String> devExtra) {
    }
}
