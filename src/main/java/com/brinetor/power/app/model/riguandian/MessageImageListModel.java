/*
 * One mutable String, imagepath, with a getter and setter; it is null until set.
 */
package com.brinetor.power.app.model.riguandian;

public class MessageImageListModel {
    private String imagepath;

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }
}
