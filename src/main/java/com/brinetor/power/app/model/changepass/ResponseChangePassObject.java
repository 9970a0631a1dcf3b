/*
 * Mutable holder of an int, a String and a nested ListObject whose single payload is typed as
 * Object, so callers must test and cast it before use.
 */
package com.brinetor.power.app.model.changepass;

public class ResponseChangePassObject {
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

    /**
     * Inner, not static: constructing it requires an outer instance.
     */
    public class ListObject {
        private Object data;

        public Object getData() {
            return data;
        }
        public void setData(Object data) {
            this.data = data;
        }
    }
}
