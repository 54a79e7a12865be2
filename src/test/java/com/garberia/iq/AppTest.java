/*
 * Robolectric tests that drive the app from its launcher activity through the quiz to the result
 * screen. Helpers start an activity from an intent, simulate a press and release while checking
 * button backgrounds, and answer a whole run, returning the intent Template sends to ShowResult.
 * The shared Config step is read and set directly to check that each entry into the quiz resets it
 * to 1.
 */
package com.garberia.iq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * The application under test, cast to Config so tests can read and set the step.
	 */
	Config config = (Config) RuntimeEnvironment.getApplication();

	static Activity start(Intent intent) throws Exception {
		// The activity class is loaded by name from the intent's component, then created, started
		// and resumed by setup.
		Class<?> c = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(c.asSubclass(Activity.class), intent).setup().get();
	}

	static int background(View v) {
		// Backgrounds are compared by the resource id their drawable was created from.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/**
	 * Returns the background shown while pressed and asserts the one restored after release.
	 */
	static int tap(View v, int after) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		int pressed = background(v);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		// The click from ACTION_UP is posted, so the main looper is run to deliver it before
		// checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(after, background(v));
		return pressed;
	}

	IQ launch() throws Exception {
		return (IQ) start(config.getPackageManager().getLaunchIntentForPackage(config.getPackageName()));
	}

	/**
	 * choices are button indexes, one per question in order; passing all five must finish
	 * Template.
	 */
	Intent answer(int... choices) throws Exception {
		IQ iq = launch();
		tap(iq.btnCenter, R.drawable.btncenter);
		Template template = (Template) start(shadowOf(iq).getNextStartedActivity());
		for (int i = 0; i < choices.length; i++) {
			// Each earlier tap must already have advanced to this question.
			assertEquals(Template.QUESTIONS[i][0], template.tvQuestion.getText());
			assertEquals(R.drawable.clickbtnbuttom, tap(template.btnChoices[choices[i]], R.drawable.btnbuttom));
		}
		assertTrue(template.isFinishing());
		return shadowOf(template).getNextStartedActivity();
	}

	@Test
	public void startShowsStartButton() throws Exception {
		IQ iq = launch();
		assertEquals("开始", iq.btnCenter.getText());
		assertEquals(Color.BLACK, iq.btnCenter.getCurrentTextColor());
		assertEquals(R.drawable.btncenter1, tap(iq.btnCenter, R.drawable.btncenter));
	}

	@Test
	public void startOpensTemplateAtStepOne() throws Exception {
		IQ iq = launch();
		// A stale step checks that the start button resets it to 1.
		config.setStep(4);
		iq.btnCenter.performClick();
		assertEquals(1, config.getStep());
		assertTrue(start(shadowOf(iq).getNextStartedActivity()) instanceof Template);
	}

	@Test
	public void rightAnswersGiveTopResult() throws Exception {
		// All five match ANSWERS, so right is 5 and the score is 70 + 300 / 5.
		assertEquals("IQ 130", answer(2, 0, 2, 1, 3).getStringExtra("result"));
	}

	@Test
	public void resultShowsMixedRunAndBackRetakes() throws Exception {
		// Choice 0 is right only for the second question, giving right = 1 and 70 + 60 / 5 = 82.
		ShowResult result = (ShowResult) start(answer(0, 0, 0, 0, 0));
		assertEquals("结 果", result.tvResult.getText());
		assertEquals("IQ 82", result.tvResultContent.getText());
		assertEquals(Color.WHITE, result.btnBack.getCurrentTextColor());
		assertEquals(R.drawable.answerxml, tap(result.btnBack, R.drawable.questionxml));
		// Back must reset the step to 1 before starting a new Template.
		assertEquals(1, config.getStep());
		assertTrue(result.isFinishing());
		assertTrue(start(shadowOf(result).getNextStartedActivity()) instanceof Template);
	}
}
