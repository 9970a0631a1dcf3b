package com.brinetor.power.app.model.my;

/**
 * Only an int s and a String m, both read-only.
 */
public class ResponseMyObject {
    private int s;
    private String m;

    public String getM() {
        return m;
    }

    public int getS() {
        return s;
    }
}
