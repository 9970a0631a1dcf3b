/*
 * Holds an int s and, in i, a ListObject whose data is a NewVersionModel with url and version
 * strings. Any level can be null when unfilled, so callers check i, then data, before reading
 * either string.
 */
package com.brinetor.power.app.model.login;

public class ResponseNewVersionObject {

    private int s;
    private ListObject i;

    public ListObject getI() {
        return i;
    }

    public int getS() {
        return s;
    }

    public class ListObject {
        private NewVersionModel data;

        public NewVersionModel getData() {
            return data;
        }
    }

    public class NewVersionModel {
        private String url;
        private String version;

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }
    }
}
