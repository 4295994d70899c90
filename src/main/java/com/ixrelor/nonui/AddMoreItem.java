/*
 * Holds one entry of an add-more list: label, hint, details, note, link, icon and a selected
 * marker, plus an int sortOrder. Only sortOrder decides ordering, so sorting a list of these puts
 * it in ascending sortOrder.
 */
package com.ixrelor.nonui;

public class AddMoreItem implements Comparable {
	
	/**
	 * All String fields start as empty strings, not null, so each getter returns "" until its
	 * setter is called.
	 */
	private String label = "";
	private String hint = "";
	private String details = "";
	private String note = "";
	private String link = "";
	private String icon = "";	
	private String selected = "";
	
	private int sortOrder = 0;
	/**
	 * Orders by ascending sortOrder with comparisons rather than subtraction, so extreme values
	 * cannot overflow. With this item at 2 and others at 5 it returns -1, and this item sorts
	 * first. Equal orders give 0. A null argument throws NullPointerException.
	 */
	public int compareSortOrder(AddMoreItem others) {
		if( others.getSortOrder() > sortOrder ){
			return -1;
		}else if(others.getSortOrder() < sortOrder ){
			return 1;
		}else {
			return 0;
		}		
	}
	
	public String getIcon() {
		return icon;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * This is the raw Comparable, so the cast throws ClassCastException when the other object is
	 * not an AddMoreItem.
	 */
	@Override
	public int compareTo(Object another) {
		return compareSortOrder((AddMoreItem) another);
	}


	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	/** "Y" when the widget is on the dashboard. */
	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public int getSortOrder() {
		return sortOrder;
	}

}
