/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): base of the JSON beans.
 * It has no JSON (de)serialisation of its own.
 */
package com.huawei.hms.audioeditor.common.network.http.ability.component.json;

public class JsonBean {
}
