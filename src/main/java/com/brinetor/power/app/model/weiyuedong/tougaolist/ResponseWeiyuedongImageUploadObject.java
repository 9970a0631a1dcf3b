package com.brinetor.power.app.model.weiyuedong.tougaolist;

/**
 * Read-only answer of an int s and two Strings, m and i; here i is plain text, not a nested
 * object.
 */
public class ResponseWeiyuedongImageUploadObject {
    private int s;
    private String m;
    private String i;

    public String getI() {
        return i;
    }

    public String getM() {
        return m;
    }

    public int getS() {
        return s;
    }
}
