/*
 * Holds a detail response whose i field wraps a single DuzixunModel rather than a list; callers
 * read it through getI().getData(), which yields null when it was never set.
 */
package com.brinetor.power.app.model.xiufengcai;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;

public class ResponseXiufengcaiDetailModel {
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

	public class ListObject{
		private DuzixunModel data;

		public DuzixunModel getData() {
			return data;
		}

		public void setData(DuzixunModel data) {
			this.data = data;
		}
		
	}
}
