/*
 * Read-only answer of an int s and, in i, a ListObject holding one RiguandianModel in plate, a
 * list of RiguandianSecondModel and an int d_t. Nested values are null when not filled.
 */
package com.brinetor.power.app.model.riguandian;

import java.util.List;

public class ResponseRiguandianSecondObject {
    private int s;
    private ListObject i;

    public ListObject getI() {
        return i;
    }

    public int getS() {
        return s;
    }

    public class ListObject {
        private int d_t;
        private RiguandianModel plate;
        private List<RiguandianSecondModel> data;

        public int getD_t() {
            return d_t;
        }

        public List<RiguandianSecondModel> getData() {
            return data;
        }

        public RiguandianModel getPlate() {
            return plate;
        }
    }
}
