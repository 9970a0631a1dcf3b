/*
 * Holds one int vote count; as a primitive it reads 0 until set, and Serializable allows Java
 * serialization.
 */
package com.brinetor.power.app.model.weiyuedong.toupiao;

import java.io.Serializable;

public class WeiyuedongToupiaoModel implements Serializable {

    private int works_votes;

    public int getWorks_votes() {

        return works_votes;
    }

    public void setWorks_votes(int works_votes) {
        this.works_votes = works_votes;
    }
}
