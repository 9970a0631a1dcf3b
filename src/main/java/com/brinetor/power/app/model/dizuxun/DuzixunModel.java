/*
 * Mutable record of one item's properties, almost all kept as Strings, plus a list of picture
 * strings and one untyped field. It does no parsing, validation or copying, so each getter returns
 * exactly what the matching setter last stored. Because it implements Serializable, a whole
 * instance can go through Java object serialization. That works only if the runtime values held in
 * upload_content and doc_pics are themselves serializable.
 */
package com.brinetor.power.app.model.dizuxun;

import java.io.Serializable;
import java.util.List;

public class DuzixunModel implements Serializable {

    private String id;
    private String name;
    private String author;
    private String video_url;
    private String year;
    private String month;
    private String author_unit;
    /**
     * published_time, read_num, praise_num, year and month are all Strings rather than numbers or
     * dates. Any arithmetic, sorting or formatting is left to the caller, and an unset value reads
     * as null rather than zero.
     */
    private String published_time;
    private String show_created_time;
    private String thumb;
    private String pub_version;
    private String content;
    private String brief;
    private String read_num;
    private String praise_num;
    /**
     * Declared as Object, so any value fits and readers must test its runtime type. Java
     * serialization of the whole model throws NotSerializableException if it holds a
     * non-serializable value.
     */
    private Object upload_content;
    /**
     * last_id and next_id are the only int fields. Left unset they read as 0, not null, so a
     * stored 0 looks the same as a value never set.
     */
    private int last_id;
    private int next_id;
    private String created_time;
    private String show_strong_name;
    private String is_deal_type;
    /**
     * Stored by reference. A caller that changes the list passed to setDoc_pics, or the one
     * returned by getDoc_pics, changes this model's list too, and a null is kept as is.
     */
    private List<String> doc_pics;


    public String getAuthor() {
        return author;
    }

    public String getAuthor_unit() {
        return author_unit;
    }

    public String getBrief() {
        return brief;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public List<String> getDoc_pics() {
        return doc_pics;
    }

    public String getId() {
        return id;
    }

    public String getIs_deal_type() {
        return is_deal_type;
    }

    public int getLast_id() {
        return last_id;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public int getNext_id() {
        return next_id;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getPub_version() {
        return pub_version;
    }

    public String getPublished_time() {
        return published_time;
    }

    public String getRead_num() {
        return read_num;
    }

    public String getShow_created_time() {
        return show_created_time;
    }

    public String getShow_strong_name() {
        return show_strong_name;
    }

    public String getThumb() {
        return thumb;
    }

    public Object getUpload_content() {
        return upload_content;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getYear() {
        return year;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_unit(String author_unit) {
        this.author_unit = author_unit;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setDoc_pics(List<String> doc_pics) {
        this.doc_pics = doc_pics;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_deal_type(String is_deal_type) {
        this.is_deal_type = is_deal_type;
    }

    public void setLast_id(int last_id) {
        this.last_id = last_id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext_id(int next_id) {
        this.next_id = next_id;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public void setPub_version(String pub_version) {
        this.pub_version = pub_version;
    }

    public void setPublished_time(String published_time) {
        this.published_time = published_time;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public void setShow_created_time(String show_created_time) {
        this.show_created_time = show_created_time;
    }

    public void setShow_strong_name(String show_strong_name) {
        this.show_strong_name = show_strong_name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUpload_content(Object upload_content) {
        this.upload_content = upload_content;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
