/*
 * Gson target for a container object; its boxed fields stay null when their key is absent.
 */
package com.taltevo.rest.launchpadbase.indexconfigjson;

public class Container {
    private Long layoutId;
    private String layoutName;
    private Byte layoutType;

    public Long getLayoutId() {
        return layoutId;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public Byte getLayoutType() {
        return layoutType;
    }
}
