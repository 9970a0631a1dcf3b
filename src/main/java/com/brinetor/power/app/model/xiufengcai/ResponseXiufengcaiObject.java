/*
 * Holds a category-list response: s and m sit on the outer object, and i wraps d_t, p_c and a List
 * of XiufengcaiModel.
 */
package com.brinetor.power.app.model.xiufengcai;

import java.util.List;

public class ResponseXiufengcaiObject {

	private int s;
	private String m;
	private ListObject i;
	public int getS() {
		return s;
	}
	public void setS(int s) {
		this.s = s;
	}
	public String getM() {
		return m;
	}
	public void setM(String m) {
		this.m = m;
	}
	public ListObject getI() {
		return i;
	}
	public void setI(ListObject i) {
		this.i = i;
	}

	/**
	 * Non-static inner class: each instance belongs to an enclosing response and is built as
	 * outer.new ListObject().
	 */
	public class ListObject{
		private int d_t;
		private int p_c;
		private List<XiufengcaiModel> data;
		public int getD_t() {
			return d_t;
		}
		public List<XiufengcaiModel> getData() {
			return data;
		}
		public int getP_c() {
			return p_c;
		}
		public void setD_t(int d_t) {
			this.d_t = d_t;
		}
		public void setData(List<XiufengcaiModel> data) {
			this.data = data;
		}
		public void setP_c(int p_c) {
			this.p_c = p_c;
		}
	}
}
