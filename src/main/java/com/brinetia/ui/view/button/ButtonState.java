/*
 * Immutable pair of enabled and clickable flags with field-based equality, hashing and a readable
 * toString, visible only within the button package.
 */
package com.brinetia.ui.view.button;

final class ButtonState {
	public final boolean enabled;
	public final boolean clickable;

	public ButtonState(boolean enabled, boolean clickable) {
		this.enabled = enabled;
		this.clickable = clickable;
	}

	public final boolean getClickable() {
		return clickable;
	}

	public final boolean getEnabled() {
		return enabled;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ButtonState)) {
			return false;
		}
		ButtonState other = (ButtonState) o;
		if (enabled != other.enabled) {
			return false;
		}
		return clickable == other.clickable;
	}

	/**
	 * Folds the flags as enabled*31 + clickable, giving 0, 1, 31 or 32, so all four combinations
	 * hash differently.
	 */
	@Override
	public final int hashCode() {
		int result = (enabled ? 1 : 0) * 31;
		return result + (clickable ? 1 : 0);
	}

	@Override
	public final String toString() {
		return "ButtonState(enabled=" + enabled + ", clickable=" + clickable + ")";
	}
}
