/*
 * Read-only answer of an int s, a String m and, in i, a list of RiguandianModel plus an int d_t.
 * Either i or its list is null when the answer lacks it.
 */
package com.brinetor.power.app.model.riguandian;

import java.util.List;

public class ResponseRiguandianObject {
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

    public class ListObject {
        private int d_t;
        private List<RiguandianModel> data;

        public int getD_t() {
            return d_t;
        }

        public List<RiguandianModel> getData() {
            return data;
        }
    }
}
