/*
 * Row holder that shows a fixed note whose trailing part links to the benefits website. The text
 * depends only on string resources, so the constructor builds it once rather than on each bind.
 * The first text is hidden, and the second shows prefix plus suffix with a ClickableSpan over the
 * suffix.
 */
package app.benefits;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LinearCaptionItemBinding;
import app.util.IntentNavigator;

import com.drasalor.myasebp.R;

public class LinkViewHolder2 extends RecyclerView.ViewHolder {
    private final LinearCaptionItemBinding binding;

    private final Context context;

    public LinkViewHolder2(LinearCaptionItemBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;

        bindLinks();
    }

    private void bindLinks() {
        binding.firstText.setVisibility(View.GONE);
        binding.secondText.setVisibility(View.VISIBLE);

        String seeTheParticipantBookletNotePrefix = context.getString(R.string.my_benefits_resources_see_the_participant_booklet_note_prefix);
        String seeTheParticipantBookletNoteSuffix = context.getString(R.string.my_benefits_resources_see_the_participant_booklet_note_suffix);

        SpannableString ss = new SpannableString(seeTheParticipantBookletNotePrefix + seeTheParticipantBookletNoteSuffix);
        ClickableSpan benefitBookletClickableSpan = new ClickableSpan(){
            @Override
            public void onClick(View view) {
                IntentNavigator.openBenefitsWebsite(context);
            }
        };
        // The span starts after the prefix and ends at the full length. With a 20-character prefix
        // and a 15-character suffix it covers characters 20 to 35, so only the suffix is tappable.
        ss.setSpan(benefitBookletClickableSpan, seeTheParticipantBookletNotePrefix.length(), seeTheParticipantBookletNotePrefix.length() + seeTheParticipantBookletNoteSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.secondText.setText(ss);
        // Without LinkMovementMethod the span would not receive taps.
        binding.secondText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
