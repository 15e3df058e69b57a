/*
 * Holds a player-controls binding for a RecyclerView row, plus up to two Rx subscriptions the
 * adapter attaches to it. ServiceProviderAdapter checks getFirstSubscription so it subscribes once
 * per holder, and it calls disposeSubscriptions when the row is recycled.
 */
package app.adapters;

import app.ui.binding.PlayerControlsBinding;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExpandableHolder extends RecyclerView.ViewHolder {

    private final PlayerControlsBinding binding;
    private Disposable firstSubscription;
    private Disposable secondSubscription;

    public ExpandableHolder(PlayerControlsBinding binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }

    /**
     * Skips null or already-disposed subscriptions. The references are kept, so the getters still
     * return the disposed objects afterwards.
     */
    public void disposeSubscriptions() {
        if (firstSubscription != null && !firstSubscription.isDisposed()) {
            firstSubscription.dispose();
        }
        if (secondSubscription != null && !secondSubscription.isDisposed()) {
            secondSubscription.dispose();
        }
    }

    public Disposable getSecondSubscription() {
        return secondSubscription;
    }

    public Disposable getFirstSubscription() {
        return firstSubscription;
    }

    public PlayerControlsBinding getBinding() {
        return binding;
    }

    public void setSecondSubscription(Disposable secondSubscription) {
        this.secondSubscription = secondSubscription;
    }

    public void setFirstSubscription(Disposable firstSubscription) {
        this.firstSubscription = firstSubscription;
    }
}
