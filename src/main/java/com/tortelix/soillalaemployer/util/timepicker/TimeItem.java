/*
 * Holds one wheel entry: the label shown, an optional string value that only some pickers fill in,
 * and the millisecond offset used to add up the chosen time.
 */
package com.tortelix.soillalaemployer.util.timepicker;

public class TimeItem{
	private String label;
	private String value;
	private long millis;

	public TimeItem(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public long getMillis() {
		return millis;
	}

	public void setMillis(long millis) {
		this.millis = millis;
	}
}
