/*
 * Plain holder that is written and read only through its setters and getters; nothing is checked,
 * so unset fields stay 0 or null.
 */
package com.cyvidor.hisnulmuslim.util;

/**
 * One row of the category table or of the zekr table, as DatabaseHelper reads it.
 */
public class Bean {

	/**
	 * Sent as CATEGORY_ID when AzkarList's row for this category is tapped.
	 */
	private int id;
	private String name;
	private String abst_name;
	private int bookmarkd;
	private int weight;
	/**
	 * Shown by AzkarDescActivity under the default ZBR setting; descript_abst is shown under any
	 * other value.
	 */
	private String descript;
	private String descript_abst;
	private String hint;
	/**
	 * Target of AzkarDescActivity's rosary counter and shown after the slash, as in 0/3.
	 */
	private int counter_num;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAbst_name() {
		return abst_name;
	}

	public void setAbst_name(String abst_name) {
		this.abst_name = abst_name;
	}

	public int getBookmarkd() {
		return bookmarkd;
	}

	public void setBookmarkd(int bookmarkd) {
		this.bookmarkd = bookmarkd;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public String getDescript_abst() {
		return descript_abst;
	}

	public void setDescript_abst(String descript_abst) {
		this.descript_abst = descript_abst;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public int getCounter_num() {
		return counter_num;
	}

	public void setCounter_num(int counter_num) {
		this.counter_num = counter_num;
	}
}
