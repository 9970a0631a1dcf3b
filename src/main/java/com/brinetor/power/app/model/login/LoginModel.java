/*
 * Eleven String fields, each with a getter and no setter. When the class is filled by Gson, as
 * CommonUtils.parseAnswer does for the type it is given, each field takes the JSON key of the same
 * name. Renaming a field therefore changes which key fills it, and a key the answer lacks leaves
 * its field null.
 */
package com.brinetor.power.app.model.login;

public class LoginModel {
    private String uid;
    private String username;
    private String realname;
    private String gender;
    private String mobile;
    private String telephone;
    private String email;
    private String company;
    private String a_small;
    private String a_mid;
    private String a_big;

    public String getA_big() {
        return a_big;
    }

    public String getA_mid() {
        return a_mid;
    }

    public String getA_small() {
        return a_small;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealname() {
        return realname;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
