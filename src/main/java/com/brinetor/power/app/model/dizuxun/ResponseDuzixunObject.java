/*
 * Read-only shape of an answer: an int s, a String m and, in i, a ListObject with a list of
 * DuzixunModel, one more DuzixunModel in top_data, an int d_t and a flag. There are no setters, so
 * every field keeps its Java default unless reflection fills it.
 */
package com.brinetor.power.app.model.dizuxun;

import java.util.List;

public class ResponseDuzixunObject {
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
        private boolean is_close_create;
        private DuzixunModel top_data;
        private List<DuzixunModel> data;

        public int getD_t() {
            return d_t;
        }

        public List<DuzixunModel> getData() {
            return data;
        }

        public DuzixunModel getTop_data() {
            return top_data;
        }

        public boolean isIs_close_create() {
            return is_close_create;
        }
    }
}
