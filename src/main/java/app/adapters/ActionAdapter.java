/*
 * Shows each Action as a card with body, title, call-to-action button and an optional colored
 * subtitle. The adapter keeps the caller's list and listener. A button tap hands the item's action
 * type and then its destination to that listener, in that order.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.ActionViewHolder;
import app.home.ActionListener;
import app.ui.binding.CardActionBinding;

import com.drasalor.myasebp.model.Models.Action;

import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<ActionViewHolder> {
    /**
     * Holds the list passed to the constructor itself, so getItemCount and binding read the
     * caller's current contents.
     */
    private final List<Action> actions;
    private final ActionListener listener;

    public ActionAdapter(List<Action> data, ActionListener callback) {
        actions = data;
        listener = callback;
    }

    private void onActionClicked(int position, View view) {
        // Reports the action type before asking the listener to open the destination.
        listener.handleActionType(actions.get(position).getActionType());
        listener.openDestination(actions.get(position).getCallToActionDestination());
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        CardActionBinding binding = holder.getBinding();

        binding.titleText.setText(actions.get(position).getBody());
        binding.priceText.setText(actions.get(position).getTitle());
        binding.actionButton.setText(actions.get(position).getCallToActionTitle());
        // The lambda captures the position given to this bind and uses it to index actions when
        // tapped.
        binding.actionButton.setOnClickListener(view -> onActionClicked(position, view));

        String subtitle = actions.get(position).getIcon();
        // A null icon string hides the subtitle row. A non-null one needs a highlight color string
        // that Color.parseColor accepts, or parseColor throws during binding.
        if (subtitle != null) {
            int color = Color.parseColor(actions.get(position).getHighlightColorLightMode());
            binding.descriptionText.setTextColor(color);
            binding.descriptionText.setText(subtitle);
            binding.descriptionText.setVisibility(View.VISIBLE);
        } else {
            binding.descriptionText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardActionBinding binding = CardActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }
}
