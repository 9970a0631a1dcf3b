package com.brinetor.power.app.model.my;

/**
 * Pairs an int s with an AboutModelCenter in i; there are no setters.
 */
public class ResponseAboutObject {
    private int s;
    private AboutModelCenter i;

    public AboutModelCenter getI() {
        return i;
    }

    public int getS() {
        return s;
    }
}
