/*
 * Wraps a single AppointForm, exposed as a public field and through accessors.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class AppointmentDetailForm {

	public AppointForm form;

	
	public AppointForm getForm() {
		return form;
	}

	public void setForm(AppointForm form) {
		this.form = form;
	}
	
	
}
