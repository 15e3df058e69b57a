/*
 * Binds a resource card. It resolves a drawable by name from the model's image file name, then
 * sets the title, description and link caption, and makes the header's caption area visible.
 */
package app.benefits;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemCardBinding;
import app.util.StringUtils;

import com.drasalor.myasebp.model.Models.ResourceViewModel;

public class ResourceViewHolder extends RecyclerView.ViewHolder {
    private final ItemCardBinding binding;

    private final Context context;

    public ResourceViewHolder(ItemCardBinding binding, Context context) {
        super(binding.getRootCard());
        this.binding = binding;
        this.context = context;
    }

    /** Looks up the drawable resource named after the image file name. **/
    private void loadImage(String imageFileName) {
        @DrawableRes int imageID = 0;
        if (!StringUtils.isNullOrEmpty(imageFileName)) {
            // Lowercasing and swapping hyphens for underscores turns a file name such as
            // "Plan-Guide" into the resource name "plan_guide".
            String imageFileNameDrawableReference = imageFileName.toLowerCase().replace('-', '_');
            // getIdentifier returns 0 when no drawable by that name exists in the app package; 0
            // is also kept for a null or empty name.
            imageID = context.getResources().getIdentifier(imageFileNameDrawableReference, "drawable", context.getPackageName());
        }
        binding.thumbnail.setImageResource(imageID);
    }

    public void bind(ResourceViewModel resourceViewModel) {
        loadImage(resourceViewModel.getImageFileName());
        binding.caption.setText(resourceViewModel.getTitle());
        binding.label.setText(resourceViewModel.getDescription());
        String linkText = resourceViewModel.getLinkText();
        binding.header.captionText.setText(linkText);
        // The caption size is fixed at 14 sp on every bind, overriding whatever the layout sets.
        binding.header.captionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.header.contentLayout.setVisibility(View.VISIBLE);
    }

    public ItemCardBinding getBinding() {
        return binding;
    }
}
