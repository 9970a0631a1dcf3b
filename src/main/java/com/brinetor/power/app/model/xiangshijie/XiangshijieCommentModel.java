/*
 * Serializable record for one comment, with every value, times and image references included, kept
 * as a String with plain getters and setters and no checks, so nulls or any text pass through
 * unchanged.
 */
package com.brinetor.power.app.model.xiangshijie;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java derives one from the class shape;
 * adding, removing or renaming fields changes it and stops older serialized copies from being read
 * back.
 */
public class XiangshijieCommentModel  implements Serializable{
	
	//留言的id
	private String id;
	//相视介评论对应的相视介Id
	private String aid;
	//评论内容
	private String content;
	//留言人的id
	private String uid;
	//留言评论的创建时间
	private String created_time;
	//留言人的实际姓名
	private String realname;
	//:留言人的头像
	private String a_mid;
	//:留言人的头像 小图
	private String a_small;
	public String getId() {
		return id;
	}
	public String getAid() {
		return aid;
	}
	public String getContent() {
		return content;
	}
	public String getUid() {
		return uid;
	}
	public String getCreated_time() {
		return created_time;
	}
	public String getRealname() {
		return realname;
	}
	public String getA_mid() {
		return a_mid;
	}
	public String getA_small() {
		return a_small;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setAid(String aid) {
		this.aid = aid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public void setA_mid(String a_mid) {
		this.a_mid = a_mid;
	}
	public void setA_small(String a_small) {
		this.a_small = a_small;
	}
	
	
	
	

}
