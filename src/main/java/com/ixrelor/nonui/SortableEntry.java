/*
 * Pairs a name with an int score and orders entries ascending by score alone, so two entries with
 * equal scores compare as 0 whatever their names.
 */
package com.ixrelor.nonui;

public class SortableEntry implements Comparable {

	private String name = null;
	private int score = 0;
	
	public int compareByScore(SortableEntry instance) {
		if (instance.getScore() > this.score) {
			return -1;
		} else if (instance.getScore() < this.score) {
			return 1;
		} else {
			return 0;
		}
	}

	public String getName() {
		return name;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScore() {
		return this.score;
	}

	@Override
	public int compareTo(Object another) {
		// An argument that is not a SortableEntry throws ClassCastException.
		return this.compareByScore(((SortableEntry) another));
	}

}
