/*
 * Robolectric test of the agreement path: a click on MineActivity's rl_agreement row opens
 * AgreementSwtichActivity, tapping the privacy label there opens AgreementActivity, and that
 * screen must show both the privacy text and the privacy title. Each screen is reached with next
 * from the screen before it, so the click and the tap must happen in this order.
 */
package com.dravirix.dravirix_educate.ui.activity;

import static com.dravirix.dravirix_educate.Screens.next;
import static com.dravirix.dravirix_educate.Screens.shown;
import static com.dravirix.dravirix_educate.Screens.tap;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementSwtichActivityTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Test
    public void minesTermsRowOpensTheChosenTerms() throws Exception {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_agreement).performClick();
        AgreementSwtichActivity terms = next(mine, AgreementSwtichActivity.class);
        tap(terms, terms.getString(R.string.agreement_privacy));
        AgreementActivity text = next(terms, AgreementActivity.class);
        shown(text, text.getString(R.string.agreement_privacy_text));
        shown(text, text.getString(R.string.agreement_privacy));
    }
}
