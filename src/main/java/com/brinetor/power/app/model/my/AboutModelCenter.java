/*
 * Single-field wrapper that stores and returns one AboutModel reference unchanged; it is null
 * until set.
 */
package com.brinetor.power.app.model.my;

public class AboutModelCenter {
    private AboutModel data;

    public AboutModel getData() {
        return data;
    }

    public void setData(AboutModel data) {
        this.data = data;
    }
}
