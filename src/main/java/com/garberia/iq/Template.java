/*
 * Runs a five-question number-series quiz on one screen built in code, with a question label above
 * four choice buttons. The question shown is picked by the step stored in Config, so that step
 * must be between 1 and 5 before the activity is created. Each tap scores the choice, advances the
 * step and either redraws the question or, after the last one, opens ShowResult with the score and
 * finishes.
 */
package com.garberia.iq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Template extends Activity {
	// Each question and its four choices, then the index of each right choice.
	static final String[][] QUESTIONS = { { "1, 2, 4, 8, ?", "10", "12", "16", "14" },
			{ "3, 6, 9, 12, ?", "15", "14", "18", "16" }, { "1, 4, 9, 16, ?", "20", "24", "25", "36" },
			{ "1, 1, 2, 3, 5, ?", "7", "8", "6", "10" }, { "2, 3, 5, 7, 11, ?", "12", "15", "14", "13" } };
	/**
	 * Indexes count from 0 over the choices, so 2 for the first row means question[3], "16".
	 */
	static final int[] ANSWERS = { 2, 0, 2, 1, 3 };

	View.OnTouchListener onTouchListener1;
	View.OnClickListener onClickListener1;
	TextView tvQuestion;
	Button[] btnChoices = new Button[4];
	Config config;
	/**
	 * Count of right choices in this activity instance, starting at 0 for every new quiz run.
	 */
	int right;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast succeeds only when Config is the registered application class; the step lives
		// there, not in this activity.
		config = (Config) getApplicationContext();
		// Listeners must exist before the buttons below are wired to them.
		prepareListeners();

		LinearLayout llTemplate = new LinearLayout(this);
		llTemplate.setOrientation(LinearLayout.VERTICAL);
		tvQuestion = new TextView(this);
		tvQuestion.setTextColor(Color.WHITE);
		tvQuestion.setBackgroundResource(R.drawable.questionxml);
		llTemplate.addView(tvQuestion);
		for (int i = 0; i < btnChoices.length; i++) {
			Button btn = btnChoices[i] = new Button(this);
			// The tag carries the choice index that the click listener passes to Answer.
			btn.setTag(i);
			btn.setTextColor(Color.WHITE);
			btn.setBackgroundResource(R.drawable.btnbuttom);
			btn.setOnTouchListener(onTouchListener1);
			btn.setOnClickListener(onClickListener1);
			llTemplate.addView(btn);
		}
		this.setContentView(llTemplate);
		showQuestion();
	}

	public void prepareListeners() {
		onTouchListener1 = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.clickbtnbuttom);
				}
				if (e.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.btnbuttom);
				}
				// Returning false leaves the event unconsumed, so the button still runs its click
				// listener.
				return false;
			}
		};

		onClickListener1 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Answer((Integer) v.getTag());
			}
		};
	}

	public void showQuestion() {
		// step is 1-based; a value outside 1..QUESTIONS.length throws
		// ArrayIndexOutOfBoundsException.
		String[] question = QUESTIONS[config.getStep() - 1];
		tvQuestion.setText(question[0]);
		for (int i = 0; i < btnChoices.length; i++) {
			// Element 0 is the question text, so the choices sit one place later.
			btnChoices[i].setText(question[i + 1]);
		}
	}

	public void Answer(int choice) {
		int step = config.getStep();
		if (choice == ANSWERS[step - 1]) {
			right++;
		}
		// On the last step the step is left unchanged and the quiz ends.
		if (step < QUESTIONS.length) {
			config.setStep(step + 1);
			showQuestion();
		} else {
			ToResult();
		}
	}

	public void ToResult() {
		Intent intent = new Intent(Template.this, ShowResult.class);
		// Integer arithmetic with the multiplication first: 5 right gives 70 + 300 / 5 = 130, 1
		// right gives 70 + 60 / 5 = 82, none gives 70.
		intent.putExtra("result", "IQ " + (70 + 60 * right / QUESTIONS.length));
		startActivity(intent);
		// Finishing drops the quiz from the back stack.
		this.finish();
	}
}
