/*
 * Shows a feedback screen where the user picks an experience rating and may add a note, then
 * passes both to an email app. initViews binds the views and registers the fragment as their click
 * listener. onClick checks that a rating is chosen, maps the checked radio button to a localized
 * label, and hands it with the trimmed note to sendFeedback. A banner ad is loaded unless the
 * purchase preference is set. sendFeedback tries a mailto-targeted intent first and falls back to
 * a plain-text share chooser.
 */
package com.prilavex.oclock.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prilavex.oclock.R;
import com.prilavex.oclock.activity.MainActivity;
import com.prilavex.oclock.fragment.BaseFragment;
import com.prilavex.oclock.util.PreferenceStore;
import com.prilavex.oclock.util.TimeFormat;
import com.prilavex.oclock.widget.CustomButton;
import com.prilavex.oclock.widget.CustomEdittext;

public class FeedbackFragment extends BaseFragment {


    private RadioGroup experienceGroup;
    private CustomEdittext noteField;
    private CustomButton submitButton;

    /**
     * Only inflates the layout; the fields are bound later in initViews, so they stay null until
     * it runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_feed_back, container, false);

    }

    @Override
    public void initViews(View v) {

        ((MainActivity) getActivity()).setToolbarTitle(R.string.label_feedback,true);

        AdView adView = findView(R.id.bannerAdView, v);
        // The ad is shown while the purchase flag is false or absent, since the default passed is
        // false.
        if (!PreferenceStore.getInstance().getBoolean(getString(R.string.prefKeyPurchase), false)) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        experienceGroup = findView(R.id.feedback_fragment_rg_experience, v);
        noteField = findView(R.id.feedback_fragment_edt_note, v);
        submitButton = findView(R.id.feedback_fragment_btn_submit, v);

        // The fragment itself is the listener, so onClick tells clicks apart by comparing the view
        // with submitButton.
        submitButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == submitButton)
        {
            // hasNoSelection already shows the error dialog, so this branch needs no else.
            if (!hasNoSelection()) {
                // If the checked id matches none of the five buttons, the rating stays empty and
                // the email is still sent.
                String term = "";
                if (experienceGroup.getCheckedRadioButtonId() == R.id.feedback_fragment_rb_excellent) {
                    term = getString(R.string.label_excellent);
                } else if (experienceGroup.getCheckedRadioButtonId() == R.id.feedback_fragment_rb_good) {
                    term = getString(R.string.label_good);
                } else if (experienceGroup.getCheckedRadioButtonId() == R.id.feedback_fragment_rb_ok) {
                    // The middle rating reuses the dialog button text alert_ok as its label.
                    term = getString(R.string.alert_ok);
                } else if (experienceGroup.getCheckedRadioButtonId() == R.id.feedback_fragment_rb_notgreat) {
                    term = getString(R.string.label_not_great);
                } else if (experienceGroup.getCheckedRadioButtonId() == R.id.feedback_fragment_rb_bed) {
                    term = getString(R.string.label_bad);
                }
                // An empty note is allowed; trimming only drops surrounding whitespace.
                sendFeedback(term, noteField.getText().toString().trim());
            }

        }

    }

    /**
     * Returns true after showing an error dialog when no radio button is checked, and false
     * otherwise.
     */
    private boolean hasNoSelection() {
        // RadioGroup reports View.NO_ID when nothing is checked.
        if (experienceGroup.getCheckedRadioButtonId() == View.NO_ID) {
            TimeFormat.showAlertDialog(getActivity(), "", getString(R.string.error_msg_feedback), getString(R.string.alert_ok), "", false, false);
            return true;
        }
        return false;
    }

    private void sendFeedback(String experience, String note) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(getString(R.string.mailto))); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_mail)});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.label_feedback_subject));
            // The body is the body label, a space, the rating, a space and the note, so an empty
            // note leaves a trailing space.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.label_feedback_body)+" "+experience+" "+note);
            // resolveActivity returns null when no installed app handles the mailto data.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // The fallback uses ACTION_SEND with text/plain, so the chooser can list any share
                // target, not only mail apps.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_mail)});
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.label_feedback_subject));
                email.putExtra(Intent.EXTRA_TEXT, getString(R.string.label_feedback_body)+" "+experience+" "+note);

                startActivity(Intent.createChooser(email, getString(R.string.send_feedback)));
            }
        }catch (Exception e){
            // Any failure while building or launching the intent is printed and swallowed, and the
            // user sees no message.
            e.printStackTrace();
        }
    }


}
