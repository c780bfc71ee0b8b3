/*
 * Maps each container layout type to its numeric code, stored as a byte.
 */
package com.taltevo.rest.launchpadbase;

/**
 * The layout types a container can have, each with its code in the container JSON.
 */
public enum LayoutType {
    WORKPLATFORM(1),
    COMMUNITY(2),
    COMMUNITY_TRANSFER(3),
    NAV_LUCENCY(4),
    NAV_STATIC(5),
    TAB(6),
    NAV_OPAQUE(7);

    private final byte code;

    LayoutType(int code) {
        this.code = (byte) code;
    }

    public byte getCode() {
        return code;
    }

    /** Null for a code that no type has. */
    public static LayoutType fromCode(Byte code) {
        // Scans the values in order; a null code returns null. For example, code 5 returns
        // NAV_STATIC, while 99 matches nothing and returns null.
        for (LayoutType type : values()) {
            if (code != null && type.code == code) {
                return type;
            }
        }
        return null;
    }
}
