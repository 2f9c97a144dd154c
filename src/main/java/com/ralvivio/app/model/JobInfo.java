/*
 * Serializable value object for one job posting, made of sixteen String fields that the
 * constructor fills in order, each with a plain getter and setter. Being Serializable lets
 * LatestJobFragment put a whole instance into a Bundle with putSerializable when it opens the
 * detail screen. Nothing is validated or parsed: numeric-looking fields such as lookNumber and
 * money stay as the strings given.
 */
package com.ralvivio.app.model;

import java.io.Serializable;

public class JobInfo  implements Serializable{
	/**
	 * All sixteen parameters are Strings, so swapped arguments still compile; callers must follow
	 * this exact order, which matches the field declarations below.
	 */
	public JobInfo(String zhiweiName, String companyName, String diQu,
			String publishTime, String lookNumber, String money,
			String workTime, String zhaoNumber, String relationPerson,
			String phone, String positionDescrition, String guimo,
			String xingzhi, String hangye, String companyAddress,
			String introduce) {
		this.zhiweiName = zhiweiName;
		this.companyName = companyName;
		this.diQu = diQu;
		this.publishTime = publishTime;
		this.lookNumber = lookNumber;
		this.money = money;
		this.workTime = workTime;
		this.zhaoNumber = zhaoNumber;
		this.relationPerson = relationPerson;
		this.phone = phone;
		this.positionDescrition = positionDescrition;
		this.guimo = guimo;
		this.xingzhi = xingzhi;
		this.hangye = hangye;
		this.companyAddress = companyAddress;
		this.introduce = introduce;
	}
	private String zhiweiName;
	private String companyName;
	private String diQu;
	/**
	 * LatestJobFragment sorts on this value with String.compareTo, so its text format decides the
	 * list order, and a null here makes that sort throw.
	 */
	private String publishTime;
	/**
	 * Kept as text, so any arithmetic on it needs the caller to parse it first.
	 */
	private String lookNumber;
	private String money;
	private String workTime;
	private String zhaoNumber;
	private String relationPerson;
	private String phone;
	private String positionDescrition;
	private String guimo;
	private String xingzhi;
	private String hangye;
	private String companyAddress;
	private String introduce;
	public String getZhiweiName() {
		return zhiweiName;
	}
	/**
	 * Each setter replaces its field without checks, so null and empty strings are accepted.
	 */
	public void setZhiweiName(String zhiweiName) {
		this.zhiweiName = zhiweiName;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getDiQu() {
		return diQu;
	}
	public void setDiQu(String diQu) {
		this.diQu = diQu;
	}
	public String getPublishTime() {
		return publishTime;
	}
	/**
	 * Changing publishTime after a list has been sorted does not reorder that list.
	 */
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	public String getLookNumber() {
		return lookNumber;
	}
	public void setLookNumber(String lookNumber) {
		this.lookNumber = lookNumber;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getWorkTime() {
		return workTime;
	}
	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}
	public String getZhaoNumber() {
		return zhaoNumber;
	}
	public void setZhaoNumber(String zhaoNumber) {
		this.zhaoNumber = zhaoNumber;
	}
	public String getRelationPerson() {
		return relationPerson;
	}
	public void setRelationPerson(String relationPerson) {
		this.relationPerson = relationPerson;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPositionDescrition() {
		return positionDescrition;
	}
	public void setPositionDescrition(String positionDescrition) {
		this.positionDescrition = positionDescrition;
	}
	public String getGuimo() {
		return guimo;
	}
	public void setGuimo(String guimo) {
		this.guimo = guimo;
	}
	public String getXingzhi() {
		return xingzhi;
	}
	public void setXingzhi(String xingzhi) {
		this.xingzhi = xingzhi;
	}
	public String getHangye() {
		return hangye;
	}
	public void setHangye(String hangye) {
		this.hangye = hangye;
	}
	public String getCompanyAddress() {
		return companyAddress;
	}
	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
}
