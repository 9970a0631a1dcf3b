/*
 * Read-only answer of an int s, a String m and, in i, a ListObject wrapping one ShiliModel with
 * text, pic and video_url. Both nested classes are non-static, so each instance belongs to an
 * enclosing response, and any level may be null when unfilled.
 */
package com.brinetor.power.app.model.weiyuedong;

public class ResponseWeiyuedongShiliObject {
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
        private ShiliModel data;

        public ShiliModel getData() {
            return data;
        }
    }

    public class ShiliModel {
        private String text;
        private String pic;
        private String video_url;

        public String getPic() {
            return pic;
        }

        public String getText() {
            return text;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
