package app.adapters;

import app.ui.binding.PlayerControlsBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the marker row. It keeps up to two click subscriptions, and either one may be null.
 */
public class ExpandableHolder extends RecyclerView.ViewHolder {

    private final PlayerControlsBinding binding;
    private y4.b_2 firstSubscription;
    private y4.b_2 secondSubscription;

    public ExpandableHolder(PlayerControlsBinding binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }

    /**
     * Null-safe and skips subscriptions that are already disposed. The fields are not cleared, so
     * the getters still return the disposed subscriptions afterwards.
     */
    public void disposeSubscriptions() {
        if (firstSubscription != null && !firstSubscription.isDisposed()) {
            firstSubscription.dispose();
        }
        if (secondSubscription != null && !secondSubscription.isDisposed()) {
            secondSubscription.dispose();
        }
    }

    public y4.b_2 getSecondSubscription() {
        return secondSubscription;
    }

    public y4.b_2 getFirstSubscription() {
        return firstSubscription;
    }

    public PlayerControlsBinding getBinding() {
        return binding;
    }

    public void setSecondSubscription(y4.b_2 secondSubscription) {
        this.secondSubscription = secondSubscription;
    }

    public void setFirstSubscription(y4.b_2 firstSubscription) {
        this.firstSubscription = firstSubscription;
    }
}
