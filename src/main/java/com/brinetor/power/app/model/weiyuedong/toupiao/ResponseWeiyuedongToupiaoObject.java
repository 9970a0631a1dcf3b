/*
 * Wraps one response as a String, an int and a ListObject. Unlike the other response types, its
 * ListObject holds a single WeiyuedongToupiaoModel and not a list.
 */
package com.brinetor.power.app.model.weiyuedong.toupiao;

public class ResponseWeiyuedongToupiaoObject {
    private ListObject i;
    private String m;
    private int s;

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

    /**
     * Not static, so it is created through an enclosing instance, as in outer.new ListObject().
     */
    public class ListObject {
        private WeiyuedongToupiaoModel data;

        public WeiyuedongToupiaoModel getData() {
            return data;
        }

        public void setData(WeiyuedongToupiaoModel data) {
            this.data = data;
        }
    }
}
