package com.tordavia.app.yingyong.qicheapp.entity;

public class UrlEntity {
   public String valueString;
   /**
    * The field is named Parameter with a capital P. setParameter's argument differs only in case,
    * so no this is needed.
    */
   public String Parameter;
/**
 * @return the valueString
 */
public String getValueString() {
	return valueString;
}
/**
 * @return the parameter
 */
public String getParameter() {
	return Parameter;
}
/**
 * @param valueString the valueString to set
 */
public void setValueString(String valueString) {
	this.valueString = valueString;
}
/**
 * @param parameter the parameter to set
 */
public void setParameter(String parameter) {
	Parameter = parameter;
}
}
