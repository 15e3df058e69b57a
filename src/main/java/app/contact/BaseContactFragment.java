/*
 * Shared base for the collapsible contact sections. Subclasses set contactInfo from their
 * arguments and call expandSection or collapseSection. Each call animates the content layout,
 * turns the arrow icon over 300 ms and changes the section title to the given string resource.
 */
package app.contact;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.ViewAnimations;

import com.drasalor.myasebp.model.Models.Contact.ContactInformationViewModel;

public class BaseContactFragment extends Fragment {
    ContactInformationViewModel contactInfo;

    void collapseSection(LinearLayout contentSection, ImageView buttonIcon, TextView sectionTitle, int collapsedText) {
        ViewAnimations.collapse(contentSection);
        // Rotation targets are absolute, so collapsing always returns the icon to 0 and expanding
        // turns it to 180 degrees, however many times either is called.
        ObjectAnimator animation = ObjectAnimator.ofFloat(buttonIcon, "rotation", 0f);
        animation.setDuration(300);
        animation.start();
        sectionTitle.setText(getLabel(collapsedText));
    }

    void expandSection(LinearLayout contentSection, ImageView buttonIcon, TextView sectionTitle, int expandedText) {
        ViewAnimations.expand(contentSection);
        ObjectAnimator animation = ObjectAnimator.ofFloat(buttonIcon, "rotation", 180f);
        animation.setDuration(300);
        animation.start();
        sectionTitle.setText(getLabel(expandedText));
    }

    CharSequence getLabel(int labelId) {
        return this.getResources().getText(labelId);
    }
}
