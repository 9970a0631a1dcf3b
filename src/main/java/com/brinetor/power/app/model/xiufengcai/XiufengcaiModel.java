/*
 * Serializable record for one category, with every value kept as a String behind plain accessors
 * and no parsing, so the two timestamps stay text and are never compared or converted here.
 */
package com.brinetor.power.app.model.xiufengcai;

import java.io.Serializable;

public class XiufengcaiModel implements Serializable{
	/**
	 * Each field's label comment sits on the line below the field, not above it, so read them
	 * downward when matching labels to fields.
	 */
	private String created_time;
//	:创建时间
	private String desc;
//	:类别描述
	private String id;
//	:类别ID
	private String modify_time;
//	:最后更改时间
	private String name;
//	:类别名称
	private String parent_id;
//	:父类别ID
	private String thumb;
//	:类别缩略图
	public String getCreated_time() {
		return created_time;
	}
	public String getDesc() {
		return desc;
	}
	public String getId() {
		return id;
	}
	public String getModify_time() {
		return modify_time;
	}
	public String getName() {
		return name;
	}
	public String getParent_id() {
		return parent_id;
	}
	public String getThumb() {
		return thumb;
	}
	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	
	
}
