/*
 * Mutable holder of an int, a String and a nested ListObject that wraps exactly one LoginModel.
 * Reaching the model takes getI().getData(), and either step yields null if it was never set.
 */
package com.brinetor.power.app.model.login;

public class ResponseLoginObject {

    private int s;
    private String m;
    private ListObject i;

    public ListObject getI() {
        return i;
    }

    public String getM() {
        return m;
    }

    public int getS() {
        return s;
    }

    public void setI(ListObject i) {
        this.i = i;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setS(int s) {
        this.s = s;
    }

    public class ListObject {
        private LoginModel data;

        public LoginModel getData() {
            return data;
        }

        public void setData(LoginModel data) {
            this.data = data;
        }
    }


}
