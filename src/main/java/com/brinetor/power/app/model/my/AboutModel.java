/*
 * Five String fields read through getters only. With no setters, each stays null unless reflection
 * such as Gson sets it.
 */
package com.brinetor.power.app.model.my;

public class AboutModel {
    private String desc;
    private String email;
    private String address;
    private String post;
    private String service_tel;

    public String getAddress() {
        return address;
    }

    public String getDesc() {
        return desc;
    }

    public String getEmail() {
        return email;
    }

    public String getPost() {
        return post;
    }

    public String getService_tel() {
        return service_tel;
    }
}
