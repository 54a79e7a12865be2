/*
 * Application object holding the 1-based question step every activity shares.
 */
package com.garberia.iq;

import android.app.Application;

public class Config extends Application {
	int step;

	public void setStep(int step) {
		this.step = step;
	}

	public int getStep() {
		return step;
	}
}
