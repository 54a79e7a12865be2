/*
 * Result screen: it reads a "result" string from the launching Intent's extras and shows it, then
 * styles a back button whose touch swaps its background and whose click resets Config's step to 1,
 * reopens Template and closes this screen.
 */
package com.garberia.iq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ShowResult extends Activity {

	View.OnTouchListener onTouchListener1;
	View.OnClickListener onClickListener1;
	TextView tvResult;
	TextView tvResultContent;
	Button btnBack;
	Config config;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.result);
		config = (Config) getApplicationContext();
		tvResult = this.findViewById(R.id.tvResult1);
		tvResultContent = this.findViewById(R.id.tvResult3);
		btnBack = this.findViewById(R.id.btnBack);

		// The launching Intent must carry a "result" string extra; getExtras returns null when
		// there are no extras at all.
		Bundle bundle = this.getIntent().getExtras();
		String result = bundle.getString("result");
		tvResult.setText("结 果");
		tvResult.setTextSize(28);
		btnBack.setTextColor(Color.WHITE);
		btnBack.setBackgroundResource(R.drawable.questionxml);
		btnBack.setTextSize(30);
		tvResultContent.setText(result);
		tvResultContent.setTextSize(30);

		prepareListeners();
		btnBack.setOnClickListener(onClickListener1);
		btnBack.setOnTouchListener(onTouchListener1);
	}

	public void prepareListeners() {
		onTouchListener1 = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.answerxml);
				}
				if (e.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.questionxml);
				}
				// False lets the click listener still receive the tap after the background swap.
				return false;
			}
		};

		onClickListener1 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToTemplate();
			}
		};
	}

	public void ToTemplate() {
		config.setStep(1);
		Intent intent = new Intent(ShowResult.this, Template.class);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so Back from Template does not return
		// here.
		this.finish();
	}
}
