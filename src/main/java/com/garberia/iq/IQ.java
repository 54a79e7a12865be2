/*
 * Start screen: it fetches the shared Config application object, builds the listeners and wires
 * them to the centre button, whose background swaps while pressed and whose click resets Config's
 * step to 1 and opens Template.
 */
package com.garberia.iq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class IQ extends Activity {
	Config config;
	View.OnClickListener onClickListener;
	View.OnTouchListener onTouchListener1;
	Button btnCenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The application object must be a Config, otherwise this cast throws ClassCastException.
		config = (Config) getApplicationContext();

		this.setContentView(R.layout.main);

		// Must run before the listeners are attached below, or null listeners would be set.
		prepareListeners();

		btnCenter = findViewById(R.id.btnCenter);

		btnCenter.setTextColor(Color.BLACK);
		btnCenter.setText("开始");
		btnCenter.setOnTouchListener(onTouchListener1);
		btnCenter.setOnClickListener(onClickListener);
	}

	public void prepareListeners() {
		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View btnPress) {
				ToContent();
			}
		};

		onTouchListener1 = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {

				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					btnCenter.setBackgroundResource(R.drawable.btncenter1);
				}

				if (e.getAction() == MotionEvent.ACTION_UP) {
					btnCenter.setBackgroundResource(R.drawable.btncenter);
				}

				// Returning false leaves the event unconsumed, so the button's click handling
				// still fires onClickListener.
				return false;
			}
		};
	}

	public void ToContent() {
		config.setStep(1);
		Intent intent = new Intent(IQ.this, Template.class);
		startActivity(intent);
	}

}
